/*
 * Shows treasury entries from a complete, submitted list, with the same row layout and receipt or
 * payment styling as the paged adapter. Items here come from ListAdapter.getItem and are never
 * null, so no null fallbacks are needed. Clicks are handled inline. A row tap passes the sanadCode
 * to onItemClick. The menu button opens showFactorMenu with that code, the tapped view and both
 * callbacks. Positions are read when the click happens, so a click after list updates reports the
 * item now at that place.
 */
package app.ui.shop

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem
import com.cyridex.sefaro.R

class TreasuryListAdapter(
    private val context: Context,
    val onItemClick: (Long) -> Unit,
    val onItemMenuClick: (Long) -> Unit
) : ListAdapter<TreasuryListItem, RecyclerView.ViewHolder>(
    TreasuryDiffCallback
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as FactorViewHolder) {
            customerNameView.text = getItem(position).nameTarafH
            timeView.text = getItem(position).date
            // Gives the same text as a string template would, since the item is never null here.
            factorNumberView.text = getItem(position).sanadCode.toString()
            priceView.text = NumberFormatter.getInstance().formatNumber(getItem(position).sum,true)

            // Operation code 1 is a receipt; anything else is shown as a payment.
            getItem(position).codeNoeAmaliyat.let {
                if (it == 1L) {
                    factorImage.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.received)
                    )
                    factorImage.setImageTintList(context.getColorStateList(R.color.black_mine_shaft))
                    factorImage.setBackgroundColor(ContextCompat.getColor(context, R.color.receive_background))
                } else {
                    factorImage.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.pay)
                    )
                    factorImage.setImageTintList(context.getColorStateList(R.color.black_mine_shaft))
                    factorImage.setBackgroundColor(ContextCompat.getColor(context, R.color.pay_background))
                }
            }
            // Reading bindingAdapterPosition at click time, rather than using the bound position,
            // keeps the reported code right after items are inserted or removed above this row.
            itemView.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClick(getItem(pos).sanadCode)
            }
            deleteButton.setOnClickListener { view ->
                val pos = bindingAdapterPosition
                // Skips the menu when the holder is no longer tied to an adapter position.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                showFactorMenu(
                    getItem(pos).sanadCode,
                    view,
                    onItemClick,
                    onItemMenuClick
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Every row uses the invoice_item layout wrapped in a FactorViewHolder, which the cast in
        // onBindViewHolder relies on.
        return FactorViewHolder(
            parent.inflate(
                R.layout.invoice_item,
                false
            )
        )
    }

}

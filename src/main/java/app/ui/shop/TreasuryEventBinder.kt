/*
 * Paged adapter for treasury entries. Each row shows the counterparty name, date, sanadCode and
 * formatted sum. An icon and background show whether the operation code marks a receipt or a
 * payment. The row and its menu button look up the holder's position at click time and hand it to
 * TreasuryItemClickListener or TreasuryItemMenuClickListener. Those listeners read the item back
 * through getItemAt and reach onItemClick and onItemMenuClick. The context passed in supplies the
 * drawables and colours.
 */
package app.ui.shop

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem
import com.cyridex.sefaro.R
import androidx.paging.PagingDataAdapter

class TreasuryEventBinder(
    private val context: Context,
    val onItemClick: (Long) -> Unit,
    val onItemMenuClick: (Long) -> Unit
) : PagingDataAdapter<TreasuryListItem, RecyclerView.ViewHolder>(TreasuryDiffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates FactorViewHolder.
        with(holder as FactorViewHolder) {
            // Each field calls getItem with a null-safe access, so an item that is not loaded yet
            // leaves the texts null.
            customerNameView.text = getItem(position)?.nameTarafH
            timeView.text = getItem(position)?.date
            // For an item that is not loaded, the template turns the null code into the text
            // "null".
            factorNumberView.text = "${getItem(position)?.sanadCode}"
            priceView.text = 
                NumberFormatter.getInstance().formatNumber(getItem(position)?.sum, true)
                
            // Operation code 1 is a receipt; anything else (or a missing item) is shown as a payment.
            getItem(position)?.codeNoeAmaliyat.let {
                if (it == 1L) {
                    factorImage.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.received)
                    )
                    // The tint is the same in both branches. Only the drawable and the background
                    // colour differ.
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
            // The listeners read the holder's current position at click time and look the item up
            // then, so they see whatever is loaded at that position.
            itemView.setOnClickListener { v ->
                val pos = bindingAdapterPosition
                // Clicks are ignored while the holder has no adapter position, for example during
                // its removal.
                if (pos != RecyclerView.NO_POSITION) {
                    TreasuryItemClickListener(this@TreasuryEventBinder, pos).onClick(v)
                }
            }
            deleteButton.setOnClickListener { v ->
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    TreasuryItemMenuClickListener(this@TreasuryEventBinder, pos).onClick(v)
                }
            }
        }
    }

    /**
     * Public access to the paged item, used by the click listeners. PagingDataAdapter.getItem also
     * records the access, which can start loading nearby pages.
     */
    fun getItemAt(position: Int): TreasuryListItem? = getItem(position)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return FactorViewHolder(
            parent.inflate(
                R.layout.invoice_item,
                false
            )
        )
    }

}

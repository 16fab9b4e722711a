/*
 * Pages Factor rows into invoice_item views, diffed by FactorDiffCallback. Each row shows the
 * invoice code, party name, edit time, date and total, plus an icon and background color taken
 * from the FactorType that matches the invoice's state. Tapping the row calls onShow. The delete
 * icon appears only when onDelete is given, and its clicks go to ItemMenuClickListener with kind
 * 1.
 */
package app.ui.shop

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import app.color.ColorHelper
import app.model.FactorType
import app.ui.actions.ItemMenuClickListener
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.sefaro.R

class InvoiceListAdapter(
    val onShow: (Factor) -> Any?,
    val onDelete: ((Factor) -> Any?)?,
    val onConvert: (Factor) -> Any?,
) : PagingDataAdapter<Factor, FactorViewHolder2>(FactorDiffCallback) {

    override fun onBindViewHolder(holder: FactorViewHolder2, position: Int) {
        // Paging returns null for a placeholder that is not yet loaded, and such a row is left
        // unbound.
        val factor = getItem(position) ?: return
        val context = holder.itemView.context
        with(holder) {
            factorNumberView.text = factor.code.toString()
            customerNameView.text = factor.nameTarafH
            listTemplateTimeView.text = factor.editTime
            timeView.text = factor.dateF
            // parentState takes precedence over state when it is set; first() throws if no
            // FactorType matches.
            val item = if (factor.parentState != null) {
                FactorType.entries.asSequence().first { it.parentStateCode == factor.parentState }
            } else {
                FactorType.entries.asSequence().first { it.stateCode == factor.state }
            }
            factorImage.setImageDrawable(ContextCompat.getDrawable(context, item.iconRes))
            ColorHelper.getInstance()
            val background = imageBackground.background
            // SRC_ATOP tints the background drawable in place and keeps its shape.
            background.setColorFilter(
                imageBackground.context.resources.getColor(item.colorRes),
                PorterDuff.Mode.SRC_ATOP,
            )
            imageBackground.background = background
            // Padding values are raw pixels, not dp.
            factorImage.setPadding(16, 16, 16, 16)
            factorImage.imageTintList = ColorStateList.valueOf(-0xb8b8b9)
            priceView.text = NumberFormatter.getInstance().formatNumber(factor.v_SumMablagh, true)

            itemView.setOnClickListener { onShow(factor) }
            // isVisible false makes the icon GONE, so it takes no space.
            deleteImage.isVisible = onDelete != null
            deleteImage.setOnClickListener(ItemMenuClickListener(this@InvoiceListAdapter, context, factor, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FactorViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.invoice_item, parent, false)
        return FactorViewHolder2(view)
    }
}

/*
 * Lists ProductPrice lines in shop_factor_product_item rows showing name, unit, count and line
 * total, and a tap passes the row's item to onItemClick.
 */
package app.ui.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.sefaro.R
import com.google.android.material.textview.MaterialTextView
import java.text.DecimalFormat

class PaymentAdapter(
    items: List<ProductPrice>,
    val onItemClick: (ProductPrice) -> Any?
) : ListAdapter<ProductPrice, PaymentAdapter.PaymentViewHolder>(ProductPriceDiffCallback) {

    /**
     * With no earlier list, ListAdapter shows these items at once without diffing; later
     * submitList calls diff through ProductPriceDiffCallback.
     */
    init {
        submitList(items)
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        val item = getItem(position)
        holder.nameView.text = item.name
        holder.unitView.text = item.unitName
        // Up to three decimals are shown: 2.5 shows as 2.5 and 3.0 as 3.
        holder.countView.text = DecimalFormat("#.###").format(item.count)
        // The line total is price times count minus discount, e.g. 1000 × 2.5 − 200 = 2300.
        holder.priceView.text = NumberFormatter.getInstance().formatNumber(item.price * item.count - item.discount, true)
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        return PaymentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.shop_factor_product_item, parent, false))
    }

    /**
     * Looks each text view up once per holder instead of on every bind.
     */
    class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: MaterialTextView = itemView.findViewById(R.id.products_item_name_title_view)
        val unitView: MaterialTextView = itemView.findViewById(R.id.products_item_unit_txt)
        val countView: MaterialTextView = itemView.findViewById(R.id.product_item_count_view)
        val priceView: MaterialTextView = itemView.findViewById(R.id.products_item_price_view)
    }
}

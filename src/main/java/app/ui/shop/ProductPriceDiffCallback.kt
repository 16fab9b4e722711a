package app.ui.shop

import androidx.recyclerview.widget.DiffUtil
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice

object ProductPriceDiffCallback : DiffUtil.ItemCallback<ProductPrice>() {

    override fun areItemsTheSame(oldItem: ProductPrice, newItem: ProductPrice): Boolean {
        return oldItem.code == newItem.code
    }

    override fun areContentsTheSame(oldItem: ProductPrice, newItem: ProductPrice): Boolean {
        // Contents count as unchanged whenever the names match, so a change only in another field
        // does not rebind the row.
        return oldItem.name == newItem.name
    }
}

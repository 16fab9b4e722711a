/*
 * Decides, for the product price lists, when two entries are the same row and when that row has to
 * be redrawn.
 */
package app.ui.shop

import androidx.recyclerview.widget.DiffUtil
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice

object ProductPriceDiffCallback : DiffUtil.ItemCallback<ProductPrice>() {

    /**
     * Rows are identified by code alone, so an entry whose code stays the same is treated as the
     * same row, updated or moved.
     */
    override fun areItemsTheSame(oldItem: ProductPrice, newItem: ProductPrice): Boolean {
        return oldItem.code == newItem.code
    }

    override fun areContentsTheSame(oldItem: ProductPrice, newItem: ProductPrice): Boolean {
        // A row is rebound when its name, price or count changes.
        return oldItem.name == newItem.name && oldItem.price == newItem.price && oldItem.count == newItem.count
    }
}

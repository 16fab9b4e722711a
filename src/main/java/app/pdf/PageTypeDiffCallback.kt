/*
 * Treats page types with the same Code as one item, and redraws the item when equals reports any
 * change.
 */
package app.pdf

import androidx.recyclerview.widget.DiffUtil
import com.cyridex.gheyasintegrated.data.source.local.db.model.PageType

object PageTypeDiffCallback : DiffUtil.ItemCallback<PageType>() {
    override fun areItemsTheSame(oldItem: PageType, newItem: PageType): Boolean = oldItem.Code == newItem.Code

    override fun areContentsTheSame(oldItem: PageType, newItem: PageType): Boolean = oldItem == newItem
}

/*
 * Lets the list differ treat category rows as the same row when names match and as unchanged when
 * codes match; the checked flag is compared in neither.
 */
package store.ui

import androidx.recyclerview.widget.DiffUtil

object CategoryDiffCallback : DiffUtil.ItemCallback<CategoryRecyclerItem>(){
    override fun areItemsTheSame(oldItem: CategoryRecyclerItem, newItem: CategoryRecyclerItem): Boolean {
        return oldItem.category.name == newItem.category.name
    }

    override fun areContentsTheSame(oldItem: CategoryRecyclerItem, newItem: CategoryRecyclerItem): Boolean {
        return oldItem.category.code == newItem.category.code
    }
}

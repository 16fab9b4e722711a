/*
 * Shows category rows, each a title and a checkbox, from a diffed list of CategoryRecyclerItem;
 * each bind fills a CategoryViewHolder and attaches a fresh change listener built from this
 * adapter and the row's item.
 */
package store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category
import com.cyridex.sefaro.R

class CategoryAdapter(val onCategoryChecked: (Kala_Category, Boolean) -> Unit) :
    ListAdapter<CategoryRecyclerItem,ViewHolder>(CategoryDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.category_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as CategoryViewHolder
        val category = getItem(position)
        holder.titleView.text = category.category.name
        // Recycled holders still carry the previous row's listener, so it is dropped before the
        // checked state is restored.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = category.checked

        holder.checkBox.setOnCheckedChangeListener(CategoryCheckedChangeListener(this,category))
    }

}

/*
 * Shows product categories as two-line rows with the name and code and the icon hidden. A row tap
 * and the popup's edit entry both run that row's MultiActionClickListener of kind 2, while delete
 * hands the category code to onDelete. DiffUtil matches rows by code and redraws a matched row
 * only when its name changed.
 */
package app.category.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.MultiActionClickListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category
import com.cyridex.sefaro.R
import com.cyridex.sefaro.databinding.DefineItemTwoLinesBinding

class ProductCategoryAdapter(
    val onDelete: (Long) -> Any
) : ListAdapter<Kala_Category, ProductCategoryAdapter.ViewHolder>(CategoryDiffCallback) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = getItem(position)
        val binding = holder.binding
        binding.txtName.text = category.name
        // A null code sets null text, which the TextView shows as empty.
        binding.txtCode.text = category.code?.toString()
        binding.linIcon.visibility = View.GONE
        val openListener = MultiActionClickListener(2, holder, category)
        binding.root.setOnClickListener(openListener)
        binding.imgMore.setOnClickListener { view ->
            val context = view.context
            val edit = context.getString(R.string.edit)
            val delete = context.getString(R.string.delete)
            val popup = PopupMenu(context, view, 0, 0, R.style.popup_menu_style)
            popup.menu.add(edit)
            popup.menu.add(delete)
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.title) {
                    edit -> openListener.onClick(view)
                    // A category with no code has nothing to pass, so delete then does nothing.
                    delete -> category.code?.let { onDelete(it) }
                }
                false
            }
            popup.show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DefineItemTwoLinesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(val binding: DefineItemTwoLinesBinding) : RecyclerView.ViewHolder(binding.root)

    object CategoryDiffCallback : DiffUtil.ItemCallback<Kala_Category>() {
        override fun areItemsTheSame(oldItem: Kala_Category, newItem: Kala_Category): Boolean = oldItem.code == newItem.code

        /**
         * Only names are compared, so a change to any other field leaves the bound row as it was
         * drawn.
         */
        override fun areContentsTheSame(oldItem: Kala_Category, newItem: Kala_Category): Boolean = oldItem.name == newItem.name
    }
}

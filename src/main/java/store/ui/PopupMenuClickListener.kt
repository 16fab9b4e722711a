/*
 * Handles popup menu choices for two kinds of rows, chosen by type. A type of 0 means a product
 * row on a ProductAdapter; any other value means a tax row whose adapter also implements
 * TaxListConsumer. The chosen entry is found by comparing its title with localized string
 * resources, so the menu titles must come from those same resources.
 */
package store.ui

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.shop.DefineItemViewHolder
import app.ui.shop.TaxListConsumer
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax
import com.cyridex.sefaro.R
import java.io.Serializable

class PopupMenuClickListener(
    val holder: RecyclerView.ViewHolder,
    val adapter: ListAdapter<*, *>,
    val item: Serializable?,
    val type: Int
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (type) {
            0 -> {
                // Titles are compared as text, so a menu built from other strings matches neither
                // branch and nothing happens.
                if (menuItem.title == (holder as ProductViewHolder2).itemView.context.getString(
                        R.string.show
                    )
                ) {
                    (adapter as ProductAdapter).openProductDescription(
                        holder.itemView.context, (item as Kala?)!!,
                    )
                } else if (menuItem.title == holder.itemView.context.getString(
                        R.string.delete
                    )
                ) {
                    (adapter as ProductAdapter).onItemClick(
                        (item as Kala?)!!
                    )
                }
            }

            else -> {
                if (menuItem.title == (holder as DefineItemViewHolder).itemView.context.getString(
                        R.string.edit
                    )
                ) {
                    (adapter as TaxListConsumer).onEditClick((item as Tax?)!!)
                } else if (menuItem.title == holder.itemView.context.getString(
                        R.string.delete
                    )
                ) {
                    (adapter as TaxListConsumer).onDeleteClick((item as Tax?)!!)
                }
            }
        }
        // Returning false reports the menu click as not consumed.
        return false
    }
}

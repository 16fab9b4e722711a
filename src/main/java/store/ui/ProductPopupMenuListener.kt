/*
 * Acts on a product row's popup menu by matching the chosen title against the show and delete
 * string resources. Show opens the product description, and delete passes the product to the
 * adapter's onItemClick.
 */
package store.ui

import android.view.MenuItem
import android.widget.PopupMenu
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.sefaro.R

class ProductPopupMenuListener(
    val holder: ProductViewHolder2,
    val adapter: ProductListAdapter,
    val kala: Kala?
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        if (menuItem.title == holder.itemView.context.getString(
                R.string.show
            )
        ) {
            adapter.openProductDescription(
                holder.itemView.context, kala
            )
        } else if (menuItem.title == holder.itemView.context.getString(
                R.string.delete
            )
        ) {
            // A null placeholder product is ignored for delete.
            if (kala != null) {
                adapter.onItemClick(kala)
            }
        }
        return false
    }
}

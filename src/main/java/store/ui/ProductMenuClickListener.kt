/*
 * Opens a two-entry popup for a product list row, with show or edit first and delete second. The
 * choice is handled by a PopupMenuClickListener that gets the same holder, adapter, item and type.
 */
package store.ui

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.sefaro.R
import java.io.Serializable

class ProductMenuClickListener(
    val holder: RecyclerView.ViewHolder,
    val adapter: ListAdapter<*, *>,
    val item: Serializable?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = holder.itemView.context
        val popup = PopupMenu(context, view, 0, 0, R.style.popup_menu_style)
        // Type 0 offers show; every other type offers edit in its place.
        when (type) {
            0 -> popup.menu.add(context.getString(R.string.show))
            else -> popup.menu.add(context.getString(R.string.edit))
        }
        popup.menu.add(context.getString(R.string.delete))
        popup.setOnMenuItemClickListener(PopupMenuClickListener(holder, adapter, item, type))
        popup.show()
    }
}

/*
 * Opens an edit/delete popup for a product group row and passes the group to the callback that
 * matches the chosen entry.
 */
package store.ui

import android.view.View
import android.widget.PopupMenu
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.sefaro.R

class GroupItemMenuListener(
    val holder: KalaGroupViewHolder,
    val onItemClick: (Kala_Grp) -> Unit,
    val group: Kala_Grp,
    val onItemDelete: (Kala_Grp) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = holder.itemView.context
        val edit = context.getString(R.string.edit)
        val delete = context.getString(R.string.delete)
        val popup = PopupMenu(context, view, 0, 0, R.style.popup_menu_style)
        popup.menu.add(edit)
        popup.menu.add(delete)
        // Entries are matched by their titles, so the edit and delete strings must differ; if they
        // were equal, every pick would run edit.
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.title) {
                edit -> onItemClick(group)
                delete -> onItemDelete(group)
            }
            // Returning false marks the click as not consumed by this listener.
            false
        }
        popup.show()
    }
}

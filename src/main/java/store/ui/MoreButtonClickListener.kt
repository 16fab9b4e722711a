/*
 * Opens an edit/delete popup for a unit row and hands the chosen action, with that unit, to the
 * adapter's onEdit or onDelete.
 */
package store.ui

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import com.cyridex.sefaro.R

class MoreButtonClickListener(
    val holder: RecyclerView.ViewHolder,
    val adapter: UnitAdapter,
    val item: Kala_Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = holder.itemView.context
        val edit = context.getString(R.string.edit)
        val delete = context.getString(R.string.delete)
        val popup = PopupMenu(context, view, 0, 0, R.style.popup_menu_style)
        popup.menu.add(edit)
        popup.menu.add(delete)
        // Entries are matched by their localized titles, so edit and delete must be different
        // strings.
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.title) {
                edit -> adapter.onEdit(item)
                delete -> adapter.onDelete(item)
            }
            false
        }
        popup.show()
    }
}

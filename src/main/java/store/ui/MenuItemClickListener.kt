/*
 * Handles popup menu picks for two adapters by mode: unit rows call the UnitAdapter's edit or
 * delete callback, and cloud-file rows call the CloudFileActions restore, share or delete listener
 * with the stored item.
 */
package store.ui

import android.view.MenuItem
import androidx.recyclerview.widget.RecyclerView
import app.ui.FileListAdapter as CloudFileActions
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import com.cyridex.gheyasintegrated.util.legacy_tools.CloudFile
import androidx.appcompat.widget.PopupMenu

class MenuItemClickListener(
    private val owner:RecyclerView.Adapter<*>,
    private val item:Any,
    private val mode:Int
): PopupMenu.OnMenuItemClickListener{
    override fun onMenuItemClick(btn: MenuItem?): Boolean {
        when(mode){
            0-> {
                // Matched by title text; any other title does nothing but is still reported as
                // consumed, and a null menu item throws.
                if (btn!!.title == "ویرایش") {
                    (owner as UnitAdapter).onEdit(item as Kala_Unit)
                } else if (btn.title == "حذف") {
                    (owner as UnitAdapter).onDelete(item as Kala_Unit)
                }
                return true
            }
            else->{
                val actions = owner as CloudFileActions
                // Matched by item id: 1 restores, 2 shares, 3 deletes; ids outside 1 to 3 are
                // ignored and not consumed.
                when(btn!!.itemId){
                    1-> actions.restoreListener.onEvent(item as CloudFile)
                    2-> actions.shareListener.onEvent(item as CloudFile)
                    3-> {
                        // Item 3 is handled but not reported as consumed
                        actions.deleteListener.onEvent(item as CloudFile)
                        return false
                    }
                    else -> return false
                }
                return true
            }
        }
    }

}

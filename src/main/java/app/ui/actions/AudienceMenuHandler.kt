/*
 * Routes popup menu clicks for one AudienceGroup row to the AudienceGroupAdapter held in mkind,
 * passing the group's non-null Code.
 */
package app.ui.actions

import android.database.sqlite.SQLiteDatabase
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup

class AudienceMenuHandler(private val mkind: Any, private val payload: Any) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Items are matched by exact title. The first title calls onEdit, the second calls
        // onDelete, and any other title does nothing.
        if (item.title == "نمایش")
            (mkind as AudienceGroupAdapter).onEdit(((payload as AudienceGroup).Code)!!)
        else if (item.title == "حذف")
            (mkind as AudienceGroupAdapter).onDelete(((payload as AudienceGroup).Code)!!)
        // True is returned for every item, matched or not, so every click counts as handled.
        return true
    }

}

/*
 * On a row click with kind 1, passes the row's item to the unit adapter's edit handler; other
 * kinds are ignored.
 */
package app.onlinelogin

import android.view.View
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import store.ui.UnitAdapter

class UnitClickListener(val kind: Int, val adapter: Any, val item: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (adapter as UnitAdapter).onEdit(item as Kala_Unit)
        }
    }
}

/*
 * Handles popup menu clicks for two list adapters chosen by kind. Kind 0 matches the item title
 * against two fixed strings to call the CharacterListAdapter's onShowClick or onDeleteClick with
 * the TarafH row, and it ignores any other title. Any other kind calls
 * CashDeskListAdapter.onDeleteClick with the Khz_Sandogh row, whichever item was tapped.
 */
package app.ui.actions

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.recyclerview.widget.ListAdapter
import app.treasury.ui.CashDeskListAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import java.io.Serializable

class FactorMenuItemClickListener(val adapter: ListAdapter<*, *>, val item: Serializable, val kind: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item2: MenuItem): Boolean {
        when (kind) {
            0 -> {
                val title = item2.title
                val characterAdapter = adapter as CharacterListAdapter
                val tarafH = item as TarafH
                when (title) {
                    "نمایش" -> {
                        characterAdapter.onShowClick.invoke(tarafH)
                    }
                    "حذف" -> {
                        characterAdapter.onDeleteClick.invoke(tarafH)
                    }
                }
                // Returning false reports the click as not consumed.
                return false
            }
            else -> {
                adapter as CashDeskListAdapter
                adapter.onDeleteClick.invoke(item as Khz_Sandogh)
                return false
            }
        }
    }

}

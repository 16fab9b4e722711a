/*
 * Handles a choice from a row popup menu by matching the chosen title text and calling the owning
 * adapter's callback with the row's item. Kind 0 serves CharacterListAdapter2 with a TarafH; any
 * other kind serves BankListAdapter with a BANK.
 */
package app.ui.actions

import android.view.MenuItem
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.treasury.ui.BankListAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import java.io.Serializable

class MenuItemClickHandler(
    private val owner: RecyclerView.Adapter<*>,
    private val item:  Serializable,
    private val kind:  Int,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (kind) {
            // ---------- مورد A : حذف / نمایش شخص ----------
            0 -> {
                val adapter = owner as CharacterListAdapter2
                val taraf   = item  as TarafH
                // Titles not listed here do nothing. The delete branch needs onDeleteClick to be
                // non-null, and CharacterListAdapter2 shows its more button only in that case.
                when (menuItem.title) {
                    "نمایش" -> adapter.onEditClick(taraf)
                    "حذف"  -> adapter.onDeleteClick!!.invoke(taraf)
                }
            }

            // ---------- مورد B : حذف / ویرایش حساب ----------
            else -> {
                val adapter = owner as BankListAdapter
                val bank    = item  as BANK
                when (menuItem.title) {
                    "ویرایش" -> adapter.onEditClick?.invoke(bank)
                    "حذف"    -> adapter.onDeleteClick?.invoke(bank)
                }
            }
        }
        // Returning false tells PopupMenu that the click was not consumed.
        return false
    }
}

/*
 * Handles picks from the factor popup by matching the clicked title against the show and delete
 * strings. Show calls onShow at once. Delete first opens a confirmation dialog, and only that
 * dialog's positive button carries onDelete together with the factor id.
 */
package app.ui.shop

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import com.cyridex.sefaro.R

import presentation.invoices.profile.DismissListener

import com.google.android.material.dialog.MaterialAlertDialogBuilder

class FactorMenuListener(
        private val factorId: Long,
        private val anchor: View,
        private val onShow: (Long) -> Unit,
        private val onDelete: (Long) -> Unit
) : PopupMenu.OnMenuItemClickListener{

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val title = item.title.toString()

        // Matching by title works only because the menu was filled with these same strings, as
        // showFactorMenu does. Any other title does nothing.
        when (title) {
            anchor.context.getString(R.string.show) -> {
                onShow(factorId)
            }
            anchor.context.getString(R.string.delete) -> {
                MaterialAlertDialogBuilder(anchor.context).apply {
                    setMessage(R.string.sure_delete)
                    setNegativeButton(R.string.cancel, DismissListener(3))
                    setPositiveButton(R.string.confirm, LongValueClickListener(onDelete, factorId))
                    show()
                }
            }
        }

        // Returns false for every item, so the click is reported as not consumed.
        return false
    }

}

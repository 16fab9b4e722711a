/*
 * DeferredActionFunction is a callback with no arguments whose kind picks an action on target.
 * Kind 0 dismisses a dialog, 1 opens the bank-account screen from BanksActivity, 2 shows a fixed
 * snackbar on the cash desks screen, and any other value shows the operation-failed snackbar on a
 * view.
 */
package app.ui.callbacks

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cyridex.gheyasintegrated.presentation.treasury.BanksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.CashDesksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineBankAccountActivity
import com.cyridex.sefaro.R
import com.google.android.material.snackbar.Snackbar

/**
 * Dialogs, activities and views all implement KeyEvent.Callback, so one field can hold each kind
 * of target; a kind paired with the wrong type throws ClassCastException.
 */
class DeferredActionFunction(val target: KeyEvent.Callback, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as AlertDialog).dismiss()
            1 -> (target as BanksActivity).startActivity(Intent(target, DefineBankAccountActivity::class.java))
            2 -> Snackbar.make(
                (target as CashDesksActivity).binding.root,
                "\u0627\u0632 \u0627\u06cc\u0646 \u0635\u0646\u062f\u0648\u0642 \u062f\u0631 \u0627\u0633\u0646\u0627\u062f \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a\u060c \u0627\u0645\u06a9\u0627\u0646 \u062d\u0630\u0641 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
                Snackbar.LENGTH_SHORT
            ).show()
            else -> Snackbar.make(target as View, (target as View).resources.getText(R.string.operation_failed), Snackbar.LENGTH_SHORT).show()
        }
    }
}

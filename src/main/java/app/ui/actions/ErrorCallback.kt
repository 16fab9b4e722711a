/*
 * Shows a failure message in a short Snackbar (-1 is LENGTH_SHORT) on DefineBankAccountActivity;
 * only kind 6 acts, and a null message shows as empty text.
 */
package app.ui.actions

import com.cyridex.gheyasintegrated.presentation.treasury.DefineBankAccountActivity
import com.google.android.material.snackbar.Snackbar

class ErrorCallback(val kind: Int, val target: Any?) : (String?) -> Unit {
    override fun invoke(message: String?) {
        when (kind) {
            6 -> Snackbar.make((target as DefineBankAccountActivity).binding.root, message.orEmpty(), -1).show()
        }
    }
}

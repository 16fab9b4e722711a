/*
 * Shows each received value as a short Snackbar message on the given view.
 */
package app.treasury.ui

import android.view.View
import com.cyridex.gheyasintegrated.presentation.treasury.BankDetailActivity
import com.cyridex.sefaro.R
import com.google.android.material.snackbar.Snackbar

class BankDetailSnackbarObserver(
    private val view: View,
    private val activity: BankDetailActivity
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        val message = value as String?

        val text = message ?: activity.getString(R.string.operation_failed)

        Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
            .show()
    }
}

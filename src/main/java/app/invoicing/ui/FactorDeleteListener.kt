/*
 * Deletes one invoice after the user confirms in a dialog, running the work in the fragment view
 * model's scope on the IO dispatcher.
 */
package app.invoicing.ui

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.invoicing.DeleteFactorContinuation
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FactorDeleteListener(
    private val fragment: InvoicesFragment,
    private val factor: Factor
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        with(fragment.viewModel) {
            viewModelScope.launch(Dispatchers.IO) {
                // this@with names the view model; a plain this inside launch would be the
                // CoroutineScope.
                DeleteFactorContinuation(this@with, factor).invokeSuspend()
            }
        }
    }
}

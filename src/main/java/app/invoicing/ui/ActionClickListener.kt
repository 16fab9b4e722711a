/*
 * Handles the positive button of a delete confirmation dialog and starts the deletion on the
 * owning screen's view model. The kind value picks the pairing: 0 expects an invoice fragment and
 * a Factor, and any other value expects a tax list activity and a Tax. Deletion runs in
 * viewModelScope on the IO dispatcher, so it is cancelled when the view model is cleared.
 */
package app.invoicing.ui

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.invoicing.DeleteInvoiceContinuation
import app.invoicing.TaxDeleteAction
import app.ui.actions.DeferredActionCallback
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax
import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.TaxListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable

class ActionClickListener(
    private val owner: Any,
    private val item: Serializable,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val screen = item
        val o = owner
        // The casts are unchecked, so an owner or item that does not match the kind throws
        // ClassCastException on the main thread before any work is launched.
        when (kind) {
            0 -> {
                o as ManageInvoicesFragment
                val viewModel = o.viewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    DeleteInvoiceContinuation(viewModel, screen as Factor).invokeSuspend()
                }
            }
            else -> {
                o as TaxListActivity
                val viewModel = o.viewModel
                // The callback is built here, on the click thread, before the coroutine starts.
                val callback = DeferredActionCallback(2, o)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    TaxDeleteAction(viewModel, screen as Tax, callback).delete()
                }
            }
        }

    }
}

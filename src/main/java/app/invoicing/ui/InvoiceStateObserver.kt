/*
 * Casts each value to InvoiceUiEvent and passes it with the fragment's lifecycle to the invoice
 * list adapter's handleEvent, returning Unit.
 */
package app.invoicing.ui

import app.invoicing.state.InvoiceUiEvent
import app.invoicing.state.handleEvent
import app.ui.shop.InvoiceListAdapter
import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment

class InvoiceStateObserver(val adapter: InvoiceListAdapter, val fragment: ManageInvoicesFragment) : (Any?) -> Any? {
    override operator fun invoke(event: Any?): Any? {
        val event = event as InvoiceUiEvent
        adapter.handleEvent(fragment.lifecycle, event)
        return Unit
    }
}

/*
 * Applies each edit of the search box to the invoice filter, then invalidates the invoice source.
 */
package app.invoicing.ui

import android.text.Editable
import android.text.TextWatcher
import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment

class SearchTextWatcher(val fragment: ManageInvoicesFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val filter = fragment.viewModel.dateRange.value
        if (filter != null) {
            // The text is written into the object already held by dateRange without setting a new
            // value, so dateRange observers are not notified; with no filter the text is dropped.
            filter.searchText = s.toString()
        }
        val src = fragment.viewModel.getInvoiceSource()
        if (src != null) {
            src.invalidate()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

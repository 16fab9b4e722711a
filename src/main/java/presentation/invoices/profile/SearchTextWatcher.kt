/*
 * After each edit of the search box, stores the full text as the filter keyword, then invalidates
 * the invoice report; with no filter state the keyword is dropped, and a null report throws.
 */
package presentation.invoices.profile

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(val fragment: CharacterInvoicesFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val h = fragment.viewModel
        val keyword = s.toString()
        h.filterState.value?.apply {
            searchText = keyword
        }
        h.getInvoiceReport()!!.invalidate()

    }
}

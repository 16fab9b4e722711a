package app.treasury.ui

import android.text.Editable
import android.text.TextWatcher
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryManagerFragment

/**
 * Reruns the treasury manager search after each edit by writing the text into the filter
 * parameters and invalidating the paging source.
 */
class TreasuryManagerSearchWatcher(private val fragment: TreasuryManagerFragment) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val viewModel = fragment.viewModel
        val query = editable.toString()

        val params = viewModel.filterParams.value
        params?.searchTerm = query

        // Invalidating makes paging reload with the new searchTerm. When the request or the params
        // are null, the step is skipped without notice.
        val pagingSource = viewModel.getOrCreateRequest()
        pagingSource?.invalidate()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}

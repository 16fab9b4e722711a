/*
 * Feeds each edit into the filter's search term; only afterTextChanged acts.
 */
package store.ui

import android.text.Editable
import android.text.TextWatcher
import com.cyridex.gheyasintegrated.presentation.store.StoreSearchFragment

class SearchTextWatcher(private val fragment: StoreSearchFragment):TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Copying keeps the other filter fields; the filter must already be set, and a null
        // Editable becomes the text "null".
        fragment.viewModel.filterState.value =
            fragment.viewModel.filterState.value!!.copy(search = s.toString())
    }
}

/*
 * Reacts to edits in a text field for one of two screens, chosen by the kind passed in. It either
 * writes the text into the treasury view model's filter parameters and invalidates the current
 * request, or it cancels any running cart search and starts a new one in the fragment's lifecycle
 * scope. The private extensions at the bottom map the short names used here onto the view model's
 * filter and request members.
 */
package presentation.invoices.profile

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.AddToCartFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.searchTask
import kotlinx.coroutines.launch
import app.treasury.params.DataParams
import app.treasury.viewmodel.TreasuryManagerViewModel
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryManagerFragment as ArticleFormFragment

// Kind 0 updates the article filter text and reloads its list; other kinds restart the cart search.
internal class FieldTextWatcher(private val kind: Int, private val owner: Fragment) : TextWatcher {
    override fun beforeTextChanged(buffer: CharSequence?, offset: Int, target: Int, action: Int) = Unit
    override fun onTextChanged(buffer: CharSequence?, offset: Int, target: Int, action: Int) = Unit
    override fun afterTextChanged(buffer: Editable?) {
        when(kind) {
            0 -> (owner as ArticleFormFragment).viewModel.let { vm ->
                vm.dataParams.value?.text = buffer.toString()
                // Invalidating the request makes its consumer fetch again with the new search
                // term; if the filter value is null the text is dropped, but the request is still
                // invalidated.
                vm.refreshTask()?.invalidate()
            }
            else -> (owner as AddToCartFragment).let { frag ->
                frag.searchJob?.cancel()
                frag.searchJob = frag.lifecycleScope.launch { searchTask(frag, buffer) }
            }
        }
    }
    private fun noopA(x: Int, y: Int, z: Int, w: CharSequence) = Unit
    private fun noopB(x: Int, y: Int, z: Int, w: CharSequence) = Unit
    private fun noopC(x: Int, y: Int, z: Int, w: CharSequence) = Unit
    private fun noopD(x: Int, y: Int, z: Int, w: CharSequence) = Unit
}

private val TreasuryManagerViewModel.dataParams get() = filterParams
private fun TreasuryManagerViewModel.refreshTask() = getOrCreateRequest()
private var DataParams.text: String
    get() = searchTerm
    set(value) { searchTerm = value }

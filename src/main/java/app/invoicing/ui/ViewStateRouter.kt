/*
 * Routes a value by owner. For 0, an InvoiceUiState decides which of the invoice list, shimmer and
 * empty view is visible. For 1, an InvoiceUiEvent goes to a TreasuryEventBinder with the treasury
 * fragment's lifecycle. Any other value copies an InputStream into a temp file on a background
 * coroutine.
 */
package app.invoicing.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import app.invoicing.state.InvoiceUiEvent
import app.invoicing.state.handleEvent
import app.invoicing.state.InvoiceUiState
import app.invoicing.state.ResultState
import app.common.NoResultVisibility
import app.ui.shop.InvoiceListAdapter
import app.ui.shop.TreasuryEventBinder
import app.viewmodel.FactorListViewModel
import app.viewmodel.FileDownloadJob
import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryManagerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.InputStream

/**
 * [owner] selects which of the handlers below runs.
 */
class ViewStateRouter(
    val owner: Int,
    val adapter: Any?,
    val context: Any?,
) : (Any?) -> Any? {
    override operator fun invoke(event: Any?): Any? = when (owner) {
        0 -> {
            val state = event as InvoiceUiState
            val fragment = adapter as ManageInvoicesFragment
            // Here context carries the list adapter and shadows the adapter field.
            val adapter = context as InvoiceListAdapter
            // An error state hides the list and empty view and starts the shimmer; otherwise zero
            // items shows the empty view and any items show the list.
            if (state.result is ResultState.InvoiceErrorState) {
                fragment.binding.noResult.setVisibility(View.GONE)
                fragment.binding.recyclerFactor.setVisibility(View.GONE)
                fragment.binding.shimmerPh.setVisibility(View.VISIBLE)
                fragment.binding.shimmerPh.startShimmer()
            } else if (adapter.itemCount == 0) {
                NoResultVisibility.show(fragment.binding.noResult)
                NoResultVisibility.hide(fragment.binding.shimmerPh)
            } else {
                NoResultVisibility.hide(fragment.binding.shimmerPh)
                NoResultVisibility.show(fragment.binding.recyclerFactor)
                NoResultVisibility.hide(fragment.binding.noResult)
            }
            Unit
        }

        1 -> {
            val state = event as InvoiceUiEvent
            val view = adapter as TreasuryEventBinder
            val lifecycle = (context as TreasuryManagerFragment).lifecycle
            view.handleEvent(lifecycle, state)
            Unit
        }

        else -> {
            val stream = event as InputStream
            // The file is created on the calling thread with the prefix temp and no suffix.
            val file = File.createTempFile("temp", "")
            val viewModel = adapter as FactorListViewModel
            val ctx = context as Context
            // The download runs on Dispatchers.IO within viewModelScope, so it is cancelled when
            // the view model is cleared, and this call returns at once.
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = { FileDownloadJob(file, stream, viewModel, ctx).download() },
            )
            Unit
        }
    }
}

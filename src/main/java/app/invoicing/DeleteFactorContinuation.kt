/*
 * Marks the factor through setFactorStatus with true, then reloads factors with the default filter
 * on an IO coroutine in the view model's scope. Only the first ten results are posted.
 */
package app.invoicing

import androidx.lifecycle.viewModelScope
import app.filter.InvoiceFilter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteFactorContinuation(
    private val viewModel: InvoicesViewModel,
    private val factor: Factor
) {
    suspend fun invokeSuspend() {
        viewModel.repo.setFactorStatus(factor, true)
        // The reload is launched and not awaited, so invokeSuspend returns before factors is
        // refreshed.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val filter = InvoiceFilter()
            viewModel.repo.getFilteredFactors(filter).onSuccess { invoices ->
                viewModel.factors.postValue(invoices.take(10)) // reload after delete
            }
        }
    }
}

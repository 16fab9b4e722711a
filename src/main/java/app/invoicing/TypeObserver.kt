/*
 * Only kind 1 acts. It marks SummaryViewModel as loading and reloads its invoices for the current
 * date range in viewModelScope. Other kinds ignore the change.
 */
package app.invoicing

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.report.SummaryViewModel
import kotlinx.coroutines.launch

class TypeObserver(
    private val target: ViewModel,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val summaryViewModel = target as SummaryViewModel
                // With no range set, nothing loads and isLoading keeps its previous value.
                val range = summaryViewModel.dateRange.value ?: return
                summaryViewModel.isLoading.value = true
                summaryViewModel.viewModelScope.launch {
                    summaryViewModel.loadSelectedDateInvoices(range)
                }
            }
        }
    }
}

/*
 * Relays each value a LiveData emits to one target view model, and kind picks the reaction. It can
 * query a category's products, load invoices for a chart range, or invalidate a product search
 * source. Each branch casts the value and target before doing any work.
 */
package app.invoicing

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chart.ChartRange
import app.store.viewmodel.ProductListViewModel
import app.report.SummaryViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * kind fixes both the value and target types. 0 expects a Kala_Category and
 * ProductCategoryViewModel, 1 a ChartRange and SummaryViewModel, and anything else a
 * ProductListViewModel. A mismatch throws ClassCastException.
 */
class ForwardingObserver(
    private val target: ViewModel,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val category = value as Kala_Category
                val vm = target as ProductCategoryViewModel
                // The query runs on IO and posts with postValue, because LiveData observers are
                // called on the main thread. A null select result leaves products unchanged.
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.bll.select(
                        Kala::class.java,
                        null,
                        "ParentCode = ${category.code}",
                        null
                    )?.let {
                        vm.products.postValue(it)
                    }
                }
            }
            1 -> {
                val range = value as ChartRange
                val summaryViewModel = target as SummaryViewModel

                // isLoading is set with value before the launch, which LiveData allows only on the
                // main thread where onChanged runs.
                summaryViewModel.isLoading.value = true
                summaryViewModel.viewModelScope.launch {
                    summaryViewModel.loadSelectedDateInvoices(range)
                }
            }
            else -> {
                val productListViewModel = target as ProductListViewModel

                // If no search source exists yet, nothing is invalidated.
                val source = productListViewModel.getSearchSource()

                source?.invalidate()
            }
        }
    }
}

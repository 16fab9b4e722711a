/*
 * Backs a paged invoice list. The Pager asks getInvoiceSource for a source each time paging needs
 * one. A new InvoiceSource is built from the current dateRange filter whenever the cached one is
 * missing or invalid. Changing the type or search text edits the filter object in place and
 * invalidates the cached source, which makes paging request a fresh source.
 */
package app.invoicing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.filter.InvoiceFilter
import app.model.FactorType
import app.paging.InvoiceSource
import app.repository.FactorRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ManageInvoicesViewModel(val repo: FactorRepository) : ViewModel() {

    /**
     * getLatestFactorCode is called twice, and its value is the leading segment of both bounds,
     * with /01/01 and /12/29 appended.
     */
    val dateRange = MutableLiveData(InvoiceFilter().apply {
        from = repo.getLatestFactorCode().toString() + "/01/01"
        to = repo.getLatestFactorCode().toString() + "/12/29"
    })

    private var cachedInvoiceSource: InvoiceSource? = null

    /**
     * Pages hold 100 items, and cachedIn keeps loaded pages across re-observation for the life of
     * viewModelScope. The !! holds because getInvoiceSource returns a non-null source on both of
     * its paths.
     */
    val invoicesFlow: LiveData<PagingData<Factor>> =
        Pager(
            config = PagingConfig(100),
            pagingSourceFactory = { getInvoiceSource()!! }
        ).liveData.cachedIn(viewModelScope)

    fun getInvoiceSource(): InvoiceSource? {
        val source = cachedInvoiceSource
        // A new source is needed once the current one has been invalidated
        if (source == null || source.invalid) {
            // dateRange.value!! throws if the filter LiveData holds null.
            cachedInvoiceSource = InvoiceSource(repo, dateRange.value!!)
        }
        return cachedInvoiceSource
    }

    @get:JvmName("currentInvoiceSource") val invoiceSource: InvoiceSource? get() = cachedInvoiceSource

    /** The filter the list is loaded with; ShopFilterActivity edits it. */
    val filter: MutableLiveData<InvoiceFilter> get() = dateRange

    /** The invoice type the list is narrowed to; setting it reloads the list. */
    var factorType: FactorType?
        get() = dateRange.value?.type
        set(value) {
            // Editing a field of the held filter does not notify dateRange observers, so only the
            // invalidate call drives the reload.
            dateRange.value?.type = value
            cachedInvoiceSource?.invalidate()
        }

    fun searchInvoice(text: String) {
        dateRange.value?.searchText = text
        cachedInvoiceSource?.invalidate()
    }

    fun loadInvoicesProd() {
        cachedInvoiceSource?.invalidate()
    }

    fun deleteInvoice(factor: Factor) {
        // The continuation runs on IO and invalidates the source once the status update returns.
        viewModelScope.launch(Dispatchers.IO) {
            DeleteInvoiceContinuation(this@ManageInvoicesViewModel, factor).invokeSuspend()
        }
    }
}

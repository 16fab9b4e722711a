/*
 * Holds the invoice list state: a filter, five counter pairs set to zero at start, and a paged
 * stream of Factor rows. The pager calls back into getInvoiceReport through the dispatcher. That
 * method reuses one paging source until it is invalidated, then builds a new one from the current
 * filter.
 */
package presentation.invoices.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.repository.FactorRepository
import app.paging.InvoiceSource as InvoiceReport
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import app.filter.InvoiceFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvoicesViewModel(
    private val repo: FactorRepository
) : ViewModel() {

    val filterState = MutableLiveData(InvoiceFilter())

    val counterOne = MutableLiveData(Pair(0, 0))
    val counterTwo = MutableLiveData(Pair(0, 0))
    val counterThree = MutableLiveData(Pair(0, 0))
    val counterFour = MutableLiveData(Pair(0, 0))
    val counterFive = MutableLiveData(Pair(0, 0))

    private var cachedReport: InvoiceReport? = null

    // Builds a new paging source when none exists yet or the last one was invalidated.
    fun getInvoiceReport(): InvoiceReport? {
        // Paging needs a fresh source after each invalidation, so a stale one is replaced instead
        // of returned.
        if (cachedReport == null || cachedReport!!.invalid) {
            cachedReport = InvoiceReport(repo, filterState.value!!)
        }
        return cachedReport
    }

    init {
        // postValue is used because these updates run on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            launch {
                counterOne.postValue(zeroPair())
            }
            launch {
                counterTwo.postValue(zeroPair())
            }
            launch {
                counterThree.postValue(zeroPair())
            }
            launch {
                counterFour.postValue(zeroPair())
            }
            launch {
                counterFive.postValue(zeroPair())
            }
        }
    }

    val factors: LiveData<PagingData<Factor>> =
        Pager(
            config = PagingConfig(100),
            pagingSourceFactory = InvoiceDispatcher(0, this) as () -> InvoiceReport
        )
            .liveData
            .cachedIn(viewModelScope)

    companion object {
        fun zeroPair(): Pair<Int, Int> = Pair(0, 0)
    }
}

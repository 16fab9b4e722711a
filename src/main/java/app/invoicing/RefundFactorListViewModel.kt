/*
 * Loads purchase or sale invoices according to the refund type held in invoiceType and publishes
 * them through factors.
 */
package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.character.viewmodel.CharacterLiveDataObserver
import app.repository.FactorRepository
import app.filter.InvoiceFilter
import app.model.FactorType
import app.state.BottomSheetState
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor

class RefundFactorListViewModel(
    private val repository: FactorRepository
) : ViewModel() {

    val invoiceType = MutableLiveData<BottomSheetState>()
    val invoiceTypeObserver = CharacterLiveDataObserver(this, 2)
    val factors = MutableLiveData<List<Factor>>()

    init {
        // Every invoiceType change reaches the observer until onCleared detaches it;
        // observeForever gives no automatic removal.
        invoiceType.observeForever(invoiceTypeObserver)
    }

    override fun onCleared() {
        invoiceType.removeObserver(invoiceTypeObserver)
    }

    suspend fun reload() {
        // BuyRefund selects purchase invoices. Any other type, or no selection yet, selects sale
        // invoices.
        val sold = if (invoiceType.value?.factorType == FactorType.BuyRefund) FactorType.BuyFactor else FactorType.SaleFactor
        // postValue lets reload run off the main thread. A failed load leaves factors unchanged.
        repository.getFilteredFactors(InvoiceFilter(type = sold))
            .onSuccess { factors.postValue(it) }
    }
}

package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.FactorRepository
import app.state.BottomSheetState
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor

class RefundInvoiceViewModel(
    internal val invoiceRepository: FactorRepository
) : ViewModel() {

    val factorState = MutableLiveData<BottomSheetState>()
    val factor = MutableLiveData<Factor>()
    val refundItems = MutableLiveData<List<RizFactor>>()

    /**
     * Kind 0 makes each chosen factor load its lines into refundItems.
     */
    private val factorObserver = app.invoicing.SelectionObserver(this, 0)

    init {
        // No lifecycle owner here, so the observer is attached forever and must be removed in
        // onCleared.
        factor.observeForever(factorObserver)
    }

    override fun onCleared() {
        factor.removeObserver(factorObserver)
    }
}

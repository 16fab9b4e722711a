package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.character.viewmodel.CharacterLiveDataObserver
import app.repository.FactorRepository
import app.state.BottomSheetState
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor

class ShopReturnFactorViewModel(
    private val repository: FactorRepository
) : ViewModel() {

    val factorState = MutableLiveData<BottomSheetState>()
    val invoiceTypeObserver = CharacterLiveDataObserver(this, 2)
    val factors = MutableLiveData<List<Factor>>()

    init {
        // Every factorState change reaches the observer until onCleared detaches it;
        // observeForever gives no automatic removal.
        factorState.observeForever(invoiceTypeObserver)
    }

    override fun onCleared() {
        factorState.removeObserver(invoiceTypeObserver)
    }
}

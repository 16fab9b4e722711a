package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.character.viewmodel.CharacterLiveDataObserver
import app.repository.FactorRepository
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
        repository.searchFactors(null, invoiceType.value?.parentType)
            .onSuccess { factors.postValue(it) }
    }
}

/*
 * Loads the active banks once, when the view model is created, on the IO dispatcher and publishes
 * them through banksLiveData, which starts as an empty list.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.TreasuryRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PosDevicesViewModel(private val treasuryRepo: TreasuryRepository) : ViewModel() {
    val banksLiveData = MutableLiveData<List<BANK>>(emptyList())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs off the main thread; a failed load is dropped,
            // leaving the list empty.
            treasuryRepo.getActiveBanks()
                .onSuccess { banksLiveData.postValue(it) }
        }
    }
}

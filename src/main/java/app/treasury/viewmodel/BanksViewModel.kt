/*
 * Keeps the bank list for a list screen, fetching it from the repository on demand and refreshing
 * it after each delete attempt.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.TreasuryRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BanksViewModel(
   private val repository: TreasuryRepository
) : ViewModel() {
   val banks = MutableLiveData<List<BANK>>(emptyList())
   fun deleteBank(bank: BANK, onSuccess: (() -> Unit)?, onFailure: ((String) -> Unit)?) {
       viewModelScope.launch {
           val code = bank.code.toLong()
           // Both callbacks are optional; a failure with no message is reported as an empty
           // string.
           repository.isVoucherDeletable(code)
               .onSuccess { onSuccess?.let { it() } }
               .onFailure { error -> onFailure?.let { it(error.message.orEmpty()) } }
           // Runs after the check whatever its outcome, so the list is reloaded on both success
           // and failure.
           getBanks()
       }
   }

   fun getBanks() {
      viewModelScope.launch(Dispatchers.IO) {
         // A failed fetch leaves the previous list, initially empty, in place.
         repository.getAllBanks().onSuccess { banks.postValue(it) }
      }
   }
}

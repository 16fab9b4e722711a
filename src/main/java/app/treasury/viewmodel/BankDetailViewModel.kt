/*
 * Holds the bank shown on a detail screen; deleteBank checks repository.isVoucherDeletable for
 * that bank's code and reports success or the error message through the given callbacks.
 */
package app.treasury.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.TreasuryRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import kotlinx.coroutines.launch

class BankDetailViewModel(
   private val repository: TreasuryRepository
) : ViewModel() {
   val bank = ObservableField(BANK())
   fun deleteBank(onSuccess: () -> Unit, onFailure: (String?) -> Unit) {
      viewModelScope.launch {
         // The !! throws inside the coroutine if bank has been set to null.
         val code = bank.get()!!.code.toLong()
         repository.isVoucherDeletable(code).onSuccess {
            onSuccess()
         }.onFailure {
            onFailure(it.message)
         }
      }
   }
}

/*
 * Loads the treasury list for a main screen and keeps one event LiveData per overview section,
 * each starting at TreasuryEvent.Empty. updateRecycler fetches with default filters and publishes
 * the same first ten items to both treasuryItems and filteredItems. An observer kept on
 * treasuryItems for the view model's lifetime then hands the view model to calculateOverviews on
 * viewModelScope each time that list changes.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHelper
import app.repository.TreasuryRepository
import app.treasury.model.TreasuryEvent
import app.treasury.params.DataParams
import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem
import kotlinx.coroutines.launch

class TreasuryMainViewModel(
   val database: DatabaseHelper,
   val repository: TreasuryRepository
) : ViewModel() {

   val treasuryItems = MutableLiveData<List<TreasuryListItem>>(emptyList())
   val filteredItems = MutableLiveData<List<TreasuryListItem>>(emptyList())

   val incomeState = MutableLiveData<TreasuryEvent>(TreasuryEvent.Empty)
   val expenseState = MutableLiveData<TreasuryEvent>(TreasuryEvent.Empty)
   val transferState = MutableLiveData<TreasuryEvent>(TreasuryEvent.Empty)
   val receiptState = MutableLiveData<TreasuryEvent>(TreasuryEvent.Empty)
   val paymentState = MutableLiveData<TreasuryEvent>(TreasuryEvent.Empty)
   val balanceState = MutableLiveData<TreasuryEvent>(TreasuryEvent.Empty)
   val chequeState = MutableLiveData<TreasuryEvent>(TreasuryEvent.Empty)
   val draftState = MutableLiveData<TreasuryEvent>(TreasuryEvent.Empty)
   val reportState = MutableLiveData<TreasuryEvent>(TreasuryEvent.Empty)
   val pendingState = MutableLiveData<TreasuryEvent>(TreasuryEvent.Empty)
   val archiveState = MutableLiveData<TreasuryEvent>(TreasuryEvent.Empty)
   val summaryState = MutableLiveData<TreasuryEvent>(TreasuryEvent.Empty)

   fun updateRecycler() {
      viewModelScope.launch {
         // With 25 items returned, both lists get items 0 to 9; with 4 items, both get all 4. A
         // failed fetch leaves both lists unchanged.
         repository.getTreasuryList(DataParams(), 0).onSuccess { list ->
            treasuryItems.postValue(list.take(10))
            filteredItems.postValue(list.take(10))
         }
      }
   }

   private val observer = TreasuryObserver()

   init {
      // treasuryItems already holds an empty list, so calculateOverviews runs once right here,
      // before any data is fetched; the matching removeObserver in onCleared keeps this forever
      // observer from outliving the view model.
      treasuryItems.observeForever(observer)
   }

   override fun onCleared() {
      treasuryItems.removeObserver(observer)
   }

   /**
    * Inner so onChanged can pass the enclosing view model along; the list it receives is not used.
    */
   inner class TreasuryObserver : Observer<List<TreasuryListItem>> {
      override fun onChanged(value: List<TreasuryListItem>) {
         viewModelScope.calculateOverviews(this@TreasuryMainViewModel)
      }
   }
}

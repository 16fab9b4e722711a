/*
 * Serves a paged treasury list built on a single reusable DataRequest, which the Pager factory
 * fetches through getOrCreateRequest. A new request, using the filterParams current at that
 * moment, is made only when none exists or the last one is invalid. Filter changes therefore show
 * up after updateData invalidates the current request and the Pager asks for a replacement.
 * deleteSanad follows the same path, invalidating after each deletion so the list reloads.
 */
package app.treasury.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.repository.TreasuryRepository
import app.paging.DataRequest
import app.treasury.params.DataParams
import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TreasuryManagerViewModel(
   val treasuryRepo: TreasuryRepository
) : ViewModel() {
   private var cachedData: DataRequest? = null
   private val selectedItem = MutableLiveData<TreasuryListItem>()
   val filterParams = MutableLiveData(DataParams())

   // Reuses the current paging source until it has been invalidated
   fun getOrCreateRequest(): DataRequest? {
      val current = cachedData
      if (current == null || current.invalid) {
         // The !! relies on filterParams never being set to null; it starts with default
         // DataParams.
         cachedData = DataRequest(treasuryRepo, filterParams.value!!)
      }
      return cachedData
   }

   fun updateData() {
      this.viewModelScope.launch(Dispatchers.IO) {
         getOrCreateRequest()?.invalidate()
      }
   }

   fun refresh() = updateData()

   override fun onCleared() {}

   /**
    * The Pager starts at key 1 and asks for pages of 100. With 56 as the prefetch distance, once
    * the first 100 items are loaded, reaching item 44 triggers the next load. cachedIn keeps
    * loaded pages in viewModelScope, so a screen that observes again, for example after rotation,
    * gets them without a fresh load.
    */
   val pagedList: LiveData<PagingData<TreasuryListItem>> =
      Pager(
         PagingConfig(
            pageSize = 100,
            prefetchDistance = 56
         ),
         1
      ) { getOrCreateRequest()!! }.liveData.cachedIn(viewModelScope)

   init {
      updateData()
   }

   fun deleteSanad(sanadId: Long, onResult : (Pair<Boolean, String>) -> Unit) {
      // Result.onSuccess and onFailure are inline, which lets the suspending withContext run
      // inside their lambdas.
      viewModelScope.launch(Dispatchers.IO) {
         // Both a successful and a failed result reach onResult on Main.
         treasuryRepo.deleteBankById(sanadId)
            .onSuccess { withContext(Dispatchers.Main) { onResult(Pair(true, "")) } }
            .onFailure { e ->
               withContext(Dispatchers.Main) { onResult(Pair(false, e.message.toString())) }
            }
         // Runs whether or not the delete succeeded, and only after onResult has returned on Main,
         // so the list reloads in both cases.
         getOrCreateRequest()?.invalidate()
      }
   }
}

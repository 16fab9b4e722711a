/*
 * Holds the tax list, which starts empty and is loaded once at construction. TaxDeleteAction calls
 * updateRecyclerData again after each successful delete.
 */
package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.TaxRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TaxListViewModel(
    internal val taxRepo: TaxRepository
) : ViewModel() {

    val taxes = MutableLiveData<List<Tax>>(emptyList())

    init {
        updateRecyclerData()
    }

    fun updateRecyclerData() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed off the main thread. A null result replaces the list with null.
            taxes.postValue(taxRepo.getTaxes().resultValue() as List<Tax>?)
        }
    }
}

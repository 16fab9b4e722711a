/*
 * Holds the product unit list, which starts empty. loadUnits fetches the units on viewModelScope
 * and publishes them only on success, so a failed load keeps the old list.
 */
package app.store.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ProductRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import kotlinx.coroutines.launch

class ProductUnitsViewModel(private val repository: ProductRepository) : ViewModel() {
    val units = MutableLiveData<List<Kala_Unit>>(emptyList())

    fun loadUnits() {
        viewModelScope.launch {
            repository.getProductUnits().onSuccess { units.value = it }
        }
    }

    fun deleteUnit(unit: Kala_Unit, onError: (String?) -> Unit) {
        viewModelScope.launch {
            // A successful delete reloads the whole list so the screen drops the row. A failure
            // passes the exception message, which may be null, to onError.
            repository.deleteProductUnit(unit)
                .onSuccess { loadUnits() }
                .onFailure { onError(it.message) }
        }
    }
}

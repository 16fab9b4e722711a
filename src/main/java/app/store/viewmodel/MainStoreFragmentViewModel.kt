/*
 * Holds the product list for the store screen: on creation, and on each updateProducts call, it
 * searches with a default filter and page 1 on the IO dispatcher and posts at most the first ten
 * results.
 */
package app.store.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHelper
import app.repository.ProductRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import store.ui.StoreFilter

class MainStoreFragmentViewModel(
        bll: DatabaseHelper,
        val repo: ProductRepository
) : ViewModel() {
    /**
     * Starts empty so observers see a non-null list before the first search finishes.
     */
    val products = MutableLiveData<List<Kala>>(emptyList())
    init {
        updateProducts()
    }
    fun updateProducts() {
        viewModelScope.launch(Dispatchers.IO) {
            repo.searchProducts(StoreFilter(), 1).onSuccess { k ->
                products.postValue(k.take(10))
            }
        }
    }
}

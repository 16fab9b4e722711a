/*
 * Holds the state for defining a product: the current product, its selected group, unit and
 * category, and the lists to pick them from. Creation starts background loads of categories from
 * the database helper and of groups and units from the repository; groups and units load in two
 * child coroutines that run side by side, each posting when done. Loading a product by code is
 * delegated to loadDefaults.
 */
package app.store.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHelper
import app.repository.ProductRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDefineActivityViewModel(
        private val bll: DatabaseHelper,
        val repo: ProductRepository
) : ViewModel() {
    val scanMode = MutableLiveData(false)
    val kala = MutableLiveData(Kala())
    val kalaGroup = MutableLiveData(Kala_Grp())
    val kalaUnit = MutableLiveData(Kala_Unit())
    val kalaCategory = MutableLiveData(Kala_Category())
    val kalaCategories : MutableLiveData<List<Kala_Category>> = MutableLiveData(emptyList())
    val kalaGroups : MutableLiveData<List<Kala_Grp>> = MutableLiveData(emptyList())
    val kalaUnits : MutableLiveData<List<Kala_Unit>> = MutableLiveData(emptyList())

    /**
     * Kind 0 makes the observer fetch the product count for each selected group and write it into
     * the current product.
     */
    private val kalaGroupObserver = ViewModelObserver(this, 0)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            kalaCategories.postValue(bll.selectList(Kala_Category::class.java, null, "", null))
        }
        viewModelScope.launch(Dispatchers.IO) {
            launch { repo.getProductGroups().onSuccess { kalaGroups.postValue(it) } }
            launch { repo.getProductUnits().onSuccess { kalaUnits.postValue(it) } }
        }
        // observeForever has no lifecycle owner, so the observer stays attached until
        // removeObserver runs in onCleared.
        kalaGroup.observeForever(kalaGroupObserver)
    }
    suspend fun loadKalaByCode(code: Long, name: String?, action: (Kala) -> Unit) = loadDefaults(this, code, name, action)

    override fun onCleared() {
        kalaGroup.removeObserver(kalaGroupObserver)
    }
}

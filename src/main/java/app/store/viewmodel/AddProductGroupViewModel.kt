/*
 * Backs a screen for editing a product group. It loads the group list at start, holds the chosen
 * group and its products in LiveData, and saves the group through the repository, reporting the
 * outcome to callbacks on the main thread.
 */
package app.store.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHelper
import app.repository.ProductRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddProductGroupViewModel(bll: DatabaseHelper, val repository: ProductRepository) :
    ViewModel() {
    val selectedGroup = MutableLiveData(Kala_Grp())
    val products = MutableLiveData<List<Kala>>()
    val groups = MutableLiveData<List<Kala_Grp>>()

    init {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the list is set directly with value.
            repository.getProductGroups().onSuccess {
                groups.value = it
            }
        }
    }

    fun loadData(groupId: Long) {
        AddProductGroupLoadData(viewModelScope, this, groupId).run()
    }

    val uiState = MutableLiveData<Boolean>()

    fun populateData(codes: LongArray) {
        viewModelScope.launch(Dispatchers.IO) {
            // Codes whose lookup fails are dropped, and postValue is used because this runs on the
            // IO pool.
            products.postValue(codes.toList().mapNotNull { repository.findProduct(it, "").getOrNull() })
        }
    }

    fun removeProduct(kala: Kala) {
        // Removes the first element equal to kala; a null list stays null.
        products.value = products.value?.minus(kala)
    }

    fun insertOrUpdateKalaGroup(onSuccess: () -> Unit, onError: (String?) -> Unit) {
        // A group whose code is null has not been stored yet, so it is created; any other group is
        // updated.
        viewModelScope.launch {
            (if (selectedGroup.value?.code == null) repository.createProductGroup(selectedGroup.value!!)
            else repository.updateProductGroup(selectedGroup.value!!))
                .onSuccess {
                    withContext(Dispatchers.Main) { onSuccess() }
                }
                .exceptionOrNull()?.let { exception ->
                    withContext(Dispatchers.Main) { onError(exception.message) }
                }
        }
    }

}

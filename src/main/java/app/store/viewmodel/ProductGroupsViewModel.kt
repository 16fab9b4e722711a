/*
 * Holds the product group list for a screen. refresh loads the groups on viewModelScope and
 * replaces the list only on success, so a failed load keeps the previous list, which is empty at
 * the start. Deleting a group is handed to DeleteGroupSuspend along with the caller's callbacks.
 */
package app.store.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ProductRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import kotlinx.coroutines.launch

class ProductGroupsViewModel(val repository: ProductRepository) : ViewModel() {
    val groups = MutableLiveData<List<Kala_Grp>>(emptyList())

    fun refresh() {
        viewModelScope.launch {
            repository.getProductGroups().onSuccess { groups.value = it }
        }
    }

    suspend fun deleteGroupSuspend(group: Kala_Grp, onSuccess: () -> Any?, onError: (String?) -> Unit) {
        DeleteGroupSuspend(this, group, { onSuccess() }, onError).invokeSuspend()
    }
}

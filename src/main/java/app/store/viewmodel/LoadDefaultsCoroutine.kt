/*
 * Finds a product by code and name through the view model's repository and posts it, then fetches
 * and posts its group and unit when those codes are set; the callback runs on the main thread only
 * if a product was found.
 */
package app.store.viewmodel

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadDefaults(
        viewModel: ProductDefineActivityViewModel,
        gCode: Long, gName: String?,
        action: (Kala) -> Unit
) {
    var product: Kala? = null
    // A null name is sent as an empty string.
    viewModel.repo.findProduct(gCode, gName.orEmpty()).onSuccess {
        viewModel.kala.postValue(it)
        product = it
    }
    product?.code_grp?.let {
        viewModel.repo.getProductGroupByCode(it).onSuccess { grp ->
            viewModel.kalaGroup.postValue(grp)
        }
    }
    product?.unit?.let {
        viewModel.repo.getProductUnitByCode(it).onSuccess { unit ->
            viewModel.kalaUnit.postValue(unit)
        }
    }
    if (product != null) {
        withContext(Dispatchers.Main) {
            action(viewModel.kala.value!!)
        }
    }
}

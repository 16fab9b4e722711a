/*
 * Holds the unit being edited and hands loading and saving to helper classes that read and write
 * its unit field.
 */
package app.store.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import app.repository.ProductRepository

class AddProductUnitViewModel(
    val repo: ProductRepository
) : ViewModel() {
    /**
     * Starts with a blank unit with no code, so saving creates a new entry unless populateData has
     * loaded one.
     */
    val unit = MutableLiveData<Kala_Unit>(
        Kala_Unit().apply {
            v_DecimalCount=0
        }
    )

    suspend fun populateData(unitId: Long) = AddProductUnitPopulateData(this, unitId).run()

    suspend fun addProductUnit(onSuccess: () -> Any?, onError: (String?) -> Unit) =
        AddProductUnitUpsert(this, { onSuccess() }, onError).run()
}

/*
 * Holds the form's filter state as a LiveData of DataParams and exposes the database helper as
 * both dbHelper and repository. resetState swaps in a new DataParams, while the setters write the
 * operation type and the start and end values onto the instance already held. The three lazy
 * properties each build their value on first read from an initializer object that is given this
 * view model.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.character.viewmodel.CharacterActionTask
import app.database.DatabaseHelper
import app.ui.actions.ActionInvoker
import initializers.TotalsLazyInit
import javax.inject.Inject
import app.treasury.params.DataParams
import app.model.OperationType
class FormViewModel @Inject constructor(private val business: DatabaseHelper) : ViewModel() {

    val dbHelper: DatabaseHelper get() = business
    val repository: DatabaseHelper get() = business

    val filterParams = MutableLiveData(DataParams())
    val params get() = filterParams

    fun resetState() {
        filterParams.value = DataParams()
    }

    fun setSelectedOperationType(type: OperationType) {
        // If the LiveData holds null, the safe call skips the write.
        filterParams.value?.operationType = type
    }

    fun setStartValue(value: Long) {
        filterParams.value?.startValue = value
    }

    fun setEndValue(value: Long) {
        filterParams.value?.endValue = value
    }

    val lazyCashItems = lazy(CharacterActionTask(6, this))

    val lazyBankItems = lazy(ActionInvoker(4, this))

    val lazyChequeItems = lazy(TotalsLazyInit(3, this))

}

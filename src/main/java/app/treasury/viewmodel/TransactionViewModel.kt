/*
 * Holds the LiveData behind a transaction screen. An always-on observer copies each new
 * OperationType's code into the current Trs_Rizsanad.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.database.DatabaseHelper
import app.model.OperationType
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad

class TransactionViewModel (
    val bll: DatabaseHelper
) : ViewModel() {

    val amount = MutableLiveData(0.0)
    val balance = MutableLiveData(0.0)

    /**
     * Has no initial value, so the observer registered in init does not fire until state is first
     * set.
     */
    val state = MutableLiveData<OperationType>()
    /**
     * Changes the existing transaction object in place. Observers of transaction are not notified
     * of the change.
     */
    private val observer = Observer<OperationType> { transaction.value?.codeNoeAmaliyat = it.code }

    private val tarafHList by lazy { bll.selectList(TarafH::class.java, null, "", null) }

    val transaction = MutableLiveData(Trs_Rizsanad())

    val tarafH = MutableLiveData(TarafH())

    /**
     * Both getters are aliases that return the same LiveData objects as transaction and tarafH.
     */
    val paramsData get() = transaction
    val secondParamsData get() = tarafH

    init {
        // Runs after transaction is initialised. observeForever must be called on the main thread.
        state.observeForever(observer)
    }


    override fun onCleared() {
        state.removeObserver(observer)
    }
}

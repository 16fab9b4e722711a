/*
 * Holds the LiveData state behind a payment form, starting in OperationType.Pay with empty
 * payment, transaction and counter values. The reference lists are queried from DatabaseHelper
 * only when first accessed, through lazy.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.database.DatabaseHelper
import app.model.OperationType
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad

class PaymentFormViewModel(
    val bll: DatabaseHelper
) : ViewModel() {

    val integerValue = MutableLiveData(0)
    val counter = MutableLiveData(0)
    /**
     * Returns the same LiveData instance as counter, so writes through either name are seen by
     * observers of both.
     */
    val selectedIndex get() = counter
    val state = MutableLiveData(OperationType.Pay)
    private val observer = Observer<Khz_Sandogh> { }
    /**
     * Each lazy list runs its query once, on whichever thread first reads it.
     */
    private val cashDeskList by lazy { bll.selectList(Khz_Sandogh::class.java, null, "", null) }
    val chequeBooks by lazy { bll.selectList(DASTACHAK::class.java, null, "", null) }
    val tarafHList by lazy { bll.selectList(TarafH::class.java, null, "", null) }
    val paymentData = MutableLiveData(ChequePaymentData())

    val transaction = MutableLiveData(Trs_Rizsanad())

    val cashDesk = MutableLiveData<Khz_Sandogh>()
    val tarafH = MutableLiveData(TarafH())
    /**
     * observeForever has no lifecycle owner; onCleared removes the observer so cashDesk stops
     * holding it after the model is cleared.
     */
    init {
        // observeForever asserts the main thread, so this model must be constructed there.
        cashDesk.observeForever(observer)
    }

    override fun onCleared() {
        cashDesk.removeObserver(observer)
    }

}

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
    val state = MutableLiveData(OperationType.Pay)
    private val observer = Observer<Khz_Sandogh> { }
    /**
     * These lists are queried once, on whichever thread first reads them, and then cached.
     */
    private val cashDeskList by lazy { bll.selectList(Khz_Sandogh::class.java, null, "", null) }
    private val chequeBookList by lazy { bll.selectList(DASTACHAK::class.java, null, "", null) }
    val tarafH by lazy { bll.selectList(TarafH::class.java, null, "", null) }
    val bankHolder = MutableLiveData(ChequePaymentData())

    val paymentData = MutableLiveData(Trs_Rizsanad())

    val transaction = MutableLiveData(Khz_Sandogh())
    val cashDesk = MutableLiveData(TarafH())
    /**
     * observeForever has no lifecycle owner; onCleared removes the observer so transaction stops
     * holding it after the model is cleared.
     */
    init {
        transaction.observeForever(observer)
    }

    override fun onCleared() {
        transaction.removeObserver(observer)
    }

}

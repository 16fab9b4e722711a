package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.DiscountType

class PriceDiscountViewModel : ViewModel() {
    var amount = 0.0
    val amountLive = MutableLiveData(0.0)
    val discountType = MutableLiveData(DiscountType.Percentage)
    val title = MutableLiveData("")

    val subtitle = MutableLiveData("")

    val amountObserver = app.invoicing.BankObserver(this, 1)
    val textObserver = NoOpStringObserver()

    init {
        // observeForever has no lifecycle owner, so each observer stays attached until onCleared
        // removes it; without that removal it keeps this view model reachable.
        title.observeForever(amountObserver)
        subtitle.observeForever(textObserver)
    }

    override fun onCleared() {
        title.removeObserver(amountObserver)
        subtitle.removeObserver(textObserver)
    }


}

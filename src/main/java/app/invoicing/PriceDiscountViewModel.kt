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

    /** The invoice total the discount is taken from; the caller passes it as "totalPrice". */
    val totalPrice = MutableLiveData(0.0)

    /** The payable amount shown under the inputs. */
    @JvmField val paidAmountText = MutableLiveData("")

    // The screen and its layout read the values above under these names.
    val discountText: MutableLiveData<String> get() = title
    @JvmField val currentAmount: MutableLiveData<Double> = amountLive
    @JvmField val currentPercent: MutableLiveData<String> = subtitle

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

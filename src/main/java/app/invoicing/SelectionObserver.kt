/*
 * One observer serves two view models, and kind selects which. Both owner and value are cast for
 * that kind, so a wrong pairing throws ClassCastException. Kind 0 fills refundItems
 * asynchronously. Other kinds change the current transaction object in place without setting the
 * LiveData again, so observers of transaction are not notified.
 */
package app.invoicing

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.treasury.viewmodel.PaymentFormViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectionObserver(
    private val owner: ViewModel,
    private val kind: Int
) : Observer<Any> {

    // kind 0: load the lines of the chosen factor; otherwise put the chosen cash box on the current transaction
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val factor = value as Factor
                val vm = owner as RefundInvoiceViewModel
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.invoiceRepository.getFactorLines(factor).onSuccess {
                        // postValue is used because this code runs on an IO thread.
                        vm.refundItems.postValue(it)
                    }
                }
            }
            else -> {
                val picked = value as Khz_Sandogh
                val vm = owner as PaymentFormViewModel
                val sanad = vm.transaction.value
                // When transaction holds null, the pick is dropped.
                sanad?.codeSandog = picked.code
            }
        }
    }
}

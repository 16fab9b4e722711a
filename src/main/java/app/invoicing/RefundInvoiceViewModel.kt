/*
 * Records a return invoice for an invoice the user has chosen. Setting factor fires a
 * SelectionObserver of kind 0, which loads that invoice's lines into refundItems in the
 * background. refund() then copies the party, currency and lines into a new invoice and saves it
 * on the IO dispatcher. The observer is attached with observeForever in init, so onCleared must
 * detach it.
 */
package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.FactorRepository
import app.state.BottomSheetState
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor
import androidx.lifecycle.viewModelScope
import app.model.FactorType
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import time.DateTimeProvider

class RefundInvoiceViewModel(
    internal val invoiceRepository: FactorRepository
) : ViewModel() {

    val factorState = MutableLiveData<BottomSheetState>()
    val factor = MutableLiveData<Factor>()
    val refundItems = MutableLiveData<List<RizFactor>>()

    private val factorObserver = app.invoicing.SelectionObserver(this, 0)

    init {
        factor.observeForever(factorObserver)
    }

    override fun onCleared() {
        factor.removeObserver(factorObserver)
    }

    /**
     * Records the return: a new invoice of the matching return type (a sale comes back as
     * SaleRefund, a purchase as BuyRefund) for the same party, with the chosen invoice's lines.
     * onSaved runs on the main thread once the return is stored.
     */
    fun refund(onSaved: () -> Unit) {
        // Nothing happens until an invoice is chosen and its lines have arrived in refundItems.
        val original = factor.value ?: return
        val lines = refundItems.value ?: return
        // Every state other than BuyFactor, including null, is treated as a sale.
        val returnType = if (original.state == FactorType.BuyFactor.state) FactorType.BuyRefund else FactorType.SaleRefund
        viewModelScope.launch(Dispatchers.IO) {
            val dateTimeProvider = DateTimeProvider()
            val refund = Factor().apply {
                // If no number can be issued, the coroutine ends here: nothing is saved and
                // onSaved never runs.
                code = invoiceRepository.getNextFactorNumber().getOrElse { return@launch }
                state = returnType.state
                // Keeps the chosen invoice's type state as a Long. It stays null when that state
                // is null.
                parentState = original.state?.toLong()
                code_Tarafh = original.code_Tarafh
                nameTarafH = original.nameTarafH
                customerDesc = original.customerDesc
                dateF = dateTimeProvider.currentDate()
                date_Reg = dateTimeProvider.currentDate()
                insertTime = DateTimeProvider.currentTimeStamp()
                // dateF was set two lines above, so it is non-null here. The fiscal year is its
                // first four characters read as a number.
                salMali = dateF!!.substring(0, 4).toLong()
                moneyCode = original.moneyCode
            }
            val prices = lines.map { line ->
                ProductPrice().apply {
                    code = line.code_kala
                    unitCode = line.code_Unit
                    name = line.kalaName
                    // Missing quantity, unit price or discount count as zero.
                    count = line.qty ?: 0.0
                    price = line.fi ?: 0.0
                    discount = line.takhfif_Riz ?: 0.0
                    // The line total is the gross amount minus the discount. For example, price
                    // 100 × count 3 − discount 20 gives 280.
                    sumPrice = price * count - discount.toDouble()
                    tax = line.mablaghMaliyat ?: 0.0
                    toll = line.mablaghAvarez ?: 0.0
                    description = line.tozihat
                }
            }
            // The party object carries only the original party's code.
            val party = TarafH().apply { code = original.code_Tarafh }
            // On failure nothing is reported and onSaved is not called.
            invoiceRepository.saveFactor(refund, party, prices, emptyList()).onSuccess {
                withContext(Dispatchers.Main) { onSaved() }
            }
        }
    }
}

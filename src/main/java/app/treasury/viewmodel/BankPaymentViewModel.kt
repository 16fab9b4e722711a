/*
 * Backs a bank payment form: it loads the bank list in the background and keeps the selected bank,
 * party, voucher and operation type in LiveData. Three helper observers react to changes in
 * selection, party and bank; they are attached with observeForever in init and detached in
 * onCleared. onSave only runs whatever callback the host stored in onCompleted.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounting.VoucherSaver
import app.character.viewmodel.ValueObserver
import app.invoicing.BankObserver
import app.repository.TreasuryRepository
import app.model.OperationType
import app.ui.actions.ThunkCallback
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import presentation.invoices.profile.SelectionObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BankPaymentViewModel(
    private val repository: TreasuryRepository,
    val useCase: VoucherSaver?
) : ViewModel(){
    var bankId = 0L
     val balance = MutableLiveData<Double>(0.0)
     val total = MutableLiveData<Double>(0.0)
    val selection = MutableLiveData<OperationType?>()
    private val selectionObserver = SelectionObserver(this, 3)
    val banks = MutableLiveData<List<BANK>>()
    val sanad = MutableLiveData(Trs_Rizsanad())
    val party = MutableLiveData(TarafH())
    val bank = MutableLiveData(BANK())
    val bankLiveData get() = bank
    val accountLiveData get() = sanad
    /**
     * Each read builds a fresh LiveData holding the current sumery, so it never follows later
     * changes to sanad, and writes to it do not reach sanad.
     */
    val descriptionLiveData get() = MutableLiveData(sanad.value?.sumery)
    private val bankObserver = BankObserver(this)
    private val partyObserver = ValueObserver(this, 2)
    var onCompleted: (() -> Any?)? = {}

    fun onSave() {
        onCompleted?.invoke()
    }

    override fun onCleared() {
        selection.removeObserver(selectionObserver)
        party.removeObserver(partyObserver)
        bank.removeObserver(bankObserver)
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on the IO dispatcher; on failure banks stays
            // without a value.
            repository.getAllBanks().onSuccess { banks.postValue(it) }
        }

        // bank and party already hold values, so their observers receive them as soon as they are
        // attached; selection starts empty, so its observer waits for a first value. The observers
        // are declared above init, so they already exist here.
        selection.observeForever(selectionObserver)

        party.observeForever(partyObserver)

        bank.observeForever(bankObserver)
    }

    val onConfirm = ThunkCallback(3, this)

}

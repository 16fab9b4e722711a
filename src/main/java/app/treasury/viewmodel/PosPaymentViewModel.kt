/*
 * Backs a POS payment screen: it loads active banks in the background and keeps LiveData for the
 * amounts, chosen taraf, receive type and bank. Observers attached in init watch those three
 * values, and onCleared removes each one when the view model ends.
 */
package app.treasury.viewmodel

import app.treasury.model.TreasuryArticle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounting.VoucherSaver
import app.callbacks2.TarafCodeObserver
import app.callbacks2.TarafDetailsObserver
import app.character.viewmodel.CharacterLiveDataObserver
import app.repository.TreasuryRepository
import app.treasury.model.ArticleType
import app.model.OperationType
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PosPaymentViewModel(
    private val treasuryRepo : TreasuryRepository,
    private val settings : VoucherSaver?
) : ViewModel() {

    val paidLiveData = MutableLiveData(0.0)
    val remainingLiveData = MutableLiveData(0.0)

    // PosDevices management
    val banksLiveData = MutableLiveData<List<BANK>>()

    // Payment bank LiveData
    val bankForm = TreasuryArticle(ArticleType.Bank, com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad())
    val tarafLiveData = MutableLiveData(TarafH())
    /**
     * These observers exist before init runs, since property initializers execute in declaration
     * order ahead of the init block.
     */
    private val tarafObserver = TarafCodeObserver(this, 1)
    val receiveTypeLiveData = MutableLiveData(OperationType.Receive)
    private val receiveTypeObserver = TarafDetailsObserver(this, 1)

    val codeLiveData = MutableLiveData(0L)
    val bankLiveData = MutableLiveData(BANK())
    val bankObserver = CharacterLiveDataObserver(this, 3)

    init {
        // Load active banks
        viewModelScope.launch(Dispatchers.IO) {
            // A failed load is ignored, and banksLiveData then stays null because it has no
            // initial value.
            treasuryRepo.getActiveBanks()
                .onSuccess { banksLiveData.postValue(it) }
        }
        // observeForever takes no lifecycle owner, so these observers stay active until onCleared
        // removes them, and each is called at once with the value already set.
        tarafLiveData.observeForever(tarafObserver)
        receiveTypeLiveData.observeForever(receiveTypeObserver)
        bankLiveData.observeForever(bankObserver)
    }

    override fun onCleared() {
        tarafLiveData.removeObserver(tarafObserver)
        receiveTypeLiveData.removeObserver(receiveTypeObserver)
        bankLiveData.removeObserver(bankObserver)
    }
}

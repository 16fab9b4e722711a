/*
 * Turns one voucher into per-kind article lists and totals for display. Each sanad value, observed
 * forever from init until onCleared, launches sanadObserverCoroutine, and invoke runs the same
 * load directly. The load posts the party name and fetches the items. It then clears the four
 * lists, takes the operation type from the first item, sorts each item into cash, non-root bank,
 * root bank or cheque, and posts the totals and loaded.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PartyRepository
import app.repository.TreasuryRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import app.treasury.model.ArticleType
import app.model.OperationType
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.treasury.model.TreasuryArticle
class TreasuryArticleDetailViewModel @Inject constructor(
    val trsRepository: TreasuryRepository,
    private val charactersRepository: PartyRepository
) : ViewModel() {
    /* state */
    val sanad = MutableLiveData(Trs_SanadS())

    /**
     * Stays Receive until an item's codeNoeAmaliyat matches an OperationType code.
     */
    val status = MutableLiveData(OperationType.Receive)

    val tarafName = MutableLiveData("")
    val totalAmount = MutableLiveData(0.00)
    val cashTotal = MutableLiveData(0.00)
    val bankTotal = MutableLiveData(0.00)
    val chequeTotal = MutableLiveData(0.00)
    val bankRootTotal = MutableLiveData(0.00)

    /**
     * These are plain lists, not LiveData, and are cleared and refilled on every load, so read
     * them once loaded turns true.
     */
    val cashItems = arrayListOf<TreasuryArticle>()
    val bankItems = arrayListOf<TreasuryArticle>()
    val chequeItems = arrayListOf<TreasuryArticle>()
    val bankRootItems = arrayListOf<TreasuryArticle>()

    /* events */
    val loaded = MutableLiveData(false)

    val operationType get() = status
    val loading get() = loaded
    val posItems get() = bankItems

    /**
     * LiveData hands its current value to a newly added observer, so this also runs once for the
     * default empty Trs_SanadS when the view model is created.
     */
    val onSanadChanged = Observer<Trs_SanadS> {
        viewModelScope.launch { sanadObserverCoroutine(it) }
    }

    init {
        // observeForever is not tied to a lifecycle, which is why onCleared removes this observer.
        sanad.observeForever(onSanadChanged)
    }

    override fun onCleared() {
        super.onCleared()
        sanad.removeObserver(onSanadChanged)
    }

    suspend operator fun invoke(sanad: Trs_SanadS) = sanadObserverCoroutine(sanad)

    private suspend fun sanadObserverCoroutine(it: Trs_SanadS) {
        // Adds every item, including items no branch below classifies; for example, 100 cash plus
        // 20 unclassified gives totalAmount 120 but cashTotal 100.
        var total = 0.0

        tarafName.postValue(it.v_TarafHName)

        trsRepository.getVoucherItems(it).onSuccess { items ->
            cashItems.clear()
            bankItems.clear()
            chequeItems.clear()
            bankRootItems.clear()
            // Only the first item decides the type; an empty list or an unmatched code leaves
            // status unchanged.
            OperationType.entries.firstOrNull { type -> type.code == items.firstOrNull()?.codeNoeAmaliyat }?.let { type -> status.postValue(type) }
            items.forEachIndexed { _, item ->
                total += item.mablagh


                // Branch order matters: an item with both codeSandog and codeBank goes only into
                // cashItems.
                when {
                    item.codeSandog != null -> {
                        this.cashItems.add(TreasuryArticle(
                            status = ArticleType.Cash,
                            rizsanad = item
                        ))
                    }
                    item.codeBank != null -> {
                        // Looked up per item; a failed lookup leaves the item out of both bank
                        // lists, though it still counts in total.
                        trsRepository.getBankById(item.codeBank).onSuccess { bank ->
                            if (bank?.parentCode != 0.toLong())
                                this.bankItems.add(
                                    TreasuryArticle(
                                        status = ArticleType.Bank,
                                        rizsanad = item,
                                        bank = bank
                                    )
                                )
                            else {
                                this.bankRootItems.add(
                                    TreasuryArticle(
                                        status = ArticleType.Bank,
                                        rizsanad = item,
                                        bank = bank
                                    )
                                )
                            }
                        }
                    }
                    item.code_Check_Par != null || item.code_Check_Dar != null -> {
                        this.chequeItems.add(
                            TreasuryArticle(
                                status = ArticleType.Cheque,
                                rizsanad = item,
                            )
                        )
                    }
                }
            }
            totalAmount.postValue(total)
            cashTotal.postValue(cashItems.sumOf { it1 -> it1.rizsanad!!.mablagh })
            bankRootTotal.postValue(bankRootItems.sumOf { it1 -> it1.rizsanad!!.mablagh })
            bankTotal.postValue(bankItems.sumOf { it1 -> it1.rizsanad!!.mablagh })
            chequeTotal.postValue(chequeItems.sumOf { it1 -> it1.rizsanad!!.mablagh })
            loaded.postValue(true)
        }
    }

}

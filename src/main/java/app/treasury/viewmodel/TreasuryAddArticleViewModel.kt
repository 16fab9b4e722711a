/*
 * Holds the state of a treasury voucher being composed: the party, the voucher header, the article
 * list, the save flags and the per-kind totals. updateSum recomputes these from articles on the IO
 * dispatcher. It sums cash, POS (a bank with a non-zero parentCode), cheque and bank-account
 * (parentCode 0) amounts, posts each sum with their grand total, and sets canSave.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.accounting.VoucherSaver
import app.database.DatabaseHelper
import app.repository.TreasuryRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import app.model.OperationType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.treasury.model.TreasuryArticle
import androidx.lifecycle.MutableLiveData as MutableDouble

class TreasuryAddArticleViewModel @Inject constructor(
    business: DatabaseHelper,
    val voucherSaver: VoucherSaver?,
    val repository: TreasuryRepository
) :
    ViewModel() {

    val tarafH = MutableLiveData(TarafH())
    val errors = MutableLiveData("")

    val sanad = MutableLiveData(Trs_SanadS())

    /**
     * Starts as an empty list; updateSum dereferences it with !!, so it must never be set to null.
     */
    val articles = MutableLiveData<MutableList<TreasuryArticle>>(ArrayList())

    val isSaving = MutableLiveData(false)
    val canSave = MutableLiveData(false)

    // totals
    val cashAmount = MutableDouble(0.0)
    /**
     * MutableDouble is only an import alias of MutableLiveData; the 0.0 start value makes these
     * hold Double.
     */
    val posAmount = MutableDouble(0.0)
    val chequeAmount = MutableDouble(0.0)
    val bankAmount = MutableDouble(0.0)
    val totalAmount = MutableDouble(0.0)

    fun updateSum() {
        viewModelScope.launch(Dispatchers.IO) {
            // Raised while the sums are recomputed and cleared at the end; postValue is used
            // because this runs off the main thread.
            isSaving.postValue(true)

            // cash sum
            val cashSum = articles.value!!
                .filter { it.cashBox != null }
                .sumOf { it.rizsanad?.mablagh ?: 0.0 }
            // An article without rizsanad adds 0.0, and an article that matches several filters is
            // added to each sum.
            cashAmount.postValue(cashSum)

            // POS (a bank row whose parent code is not 0)
            val bankWithParentSum = articles.value!!
                .filter { it.bank != null && it.bank!!.parentCode != 0L }
                .sumOf { it.rizsanad?.mablagh ?: 0.0 }
            posAmount.postValue(bankWithParentSum)

            // cheque
            val chequeSum = articles.value!!
                .filter { it.cheque != null }
                .sumOf { it.rizsanad?.mablagh ?: 0.0 }
            chequeAmount.postValue(chequeSum)

            // bank account (parent code 0)
            val bankWithoutParentSum = articles.value!!
                .filter { it.bank != null && it.bank!!.parentCode == 0L }
                .sumOf { it.rizsanad?.mablagh ?: 0.0 }
            bankAmount.postValue(bankWithoutParentSum)

            // grand total
            val total = cashSum + bankWithParentSum + chequeSum + bankWithoutParentSum
            // For example, cash 100, POS 50, cheque 0 and bank 25 give 175, which enables saving.
            totalAmount.postValue(total)

            // Stays false when the total is 0, as with an empty article list.
            canSave.postValue(total > 0)
            isSaving.postValue(false)
        }
    }

    val operationType = MutableLiveData<OperationType>()
}

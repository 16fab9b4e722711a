/*
 * Derives an invoice's figures and related records from the LiveData set on it. Setting factor
 * fills amount and payable, then loads the party and the payment documents on IO. Setting items
 * recomputes quantity, gross price and net total. All four observers are attached forever in init
 * and detached in onCleared.
 */
package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.FactorType
import app.repository.FactorRepository
import app.repository.PartyRepository
import app.ui.actions.UiStateHandler
import app.ui.callbacks.MultiCaseHandler
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SectionViewModel(
    val repo: FactorRepository,
    val partyRepo: PartyRepository
) : ViewModel() {
    val factor = MutableLiveData<Factor>()
    val items = MutableLiveData<List<ProductPrice>>()
    val taraf = MutableLiveData<TarafH>()
    val factorType = MutableLiveData<FactorType>()
    val rizsanadList = MutableLiveData<List<Trs_Rizsanad>>()

    val amount = MutableLiveData<Double>()
    val payable = MutableLiveData<Double>()
    val remained = MutableLiveData<Double>()
    val quantity = MutableLiveData<Long>()
    val price = MutableLiveData<Double>()
    val total = MutableLiveData<Double>()

    private val factorObserver = Observer<Factor> { loadFactorDetails(it) }

    private val itemsObserver = Observer<List<ProductPrice>> { list ->
        quantity.value = list.sumOf { it.count }.toLong()
        // A line with no price counts as 0. For example, price 10 × count 3 plus one null-priced
        // line gives 30.
        price.value = list.sumOf { (it.price ?: 0.0) * it.count }
        // The discount is taken once per line, not per unit: price 10, count 3 and discount 5 give
        // 25.
        total.value = list.sumOf { (it.price ?: 0.0) * it.count - (it.discount ?: 0.0) }
    }

    private val payableObserver = Observer<Double>(MultiCaseHandler(5, this)::invoke)

    private val paymentsObserver = Observer<List<Trs_Rizsanad>>(UiStateHandler(6, this)::invoke)

    init {
        factor.observeForever(factorObserver)
        items.observeForever(itemsObserver)
        payable.observeForever(payableObserver)
        rizsanadList.observeForever(paymentsObserver)
    }

    override fun onCleared() {
        factor.removeObserver(factorObserver)
        items.removeObserver(itemsObserver)
        payable.removeObserver(payableObserver)
        rizsanadList.removeObserver(paymentsObserver)
    }

    /**
     * amount and payable are set with value, so this must run on the main thread. Setting payable
     * here also fires payableObserver at once. A null sum sets both to null.
     */
    private fun loadFactorDetails(value: Factor) {
        val sum = value.v_SumMablagh?.toDouble()
        amount.value = sum
        payable.value = sum
        viewModelScope.launch(Dispatchers.IO) {
            // The party lookup runs before the transactions in the same coroutine. A missing code
            // skips its lookup, and a failure or a null party leaves the old value.
            value.code_Tarafh?.let { code ->
                partyRepo.getPartyByCode(code).onSuccess { party -> party?.let { taraf.postValue(it) } }
            }
            // Transactions without a rizsanad are dropped before posting.
            value.code?.let { code ->
                repo.getFactorTransactions(code, value.salMali).onSuccess { articles ->
                    rizsanadList.postValue(articles.mapNotNull { it.rizsanad })
                }
            }
        }
    }
}

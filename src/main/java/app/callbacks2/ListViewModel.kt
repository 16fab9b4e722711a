/*
 * Holds the state of one invoice being entered (customer text, party, store list, product lines
 * and payment receipts) as LiveData, and saves it through the repositories. The init block
 * registers forever-observers on the party, invoice, price filter and product lines, then loads
 * stores and product prices on the IO dispatcher; onCleared removes those four observers. The
 * paged product-price flow reads from one InvoiceDraft kept in productPriceSource and rebuilt only
 * once it is invalid. saveFactor checks the free-invoice count and login, fills the invoice
 * fields, totals each line, can replace the receipts with one cash article, then updates or saves
 * depending on isEditing.
 */
package app.callbacks2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.character.viewmodel.CharacterLiveDataObserver
import app.character.viewmodel.PriceFilterObserver
import time.DateTimeProvider
import app.treasury.model.ArticleType
import app.model.OperationType
import app.paging.InvoiceDraft
import app.repository.FactorRepository
import app.repository.ProductRepository
import app.repository.TreasuryRepository
import app.state.BottomSheetState
import app.treasury.model.TreasuryArticle
import app.ui.TaxCalculator
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.data.source.local.db.model.online.Store
import com.cyridex.gheyasintegrated.data.source.remote.obj.ProductPriceFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ListViewModel(
    val treasuryRepo: TreasuryRepository,
    val invoiceRepo: FactorRepository,
    val storeRepo: ProductRepository,
    val factorUtils: TaxCalculator,
    val pref: Preferences
) : ViewModel() {
    /**
     * Read by saveFactor: when true the invoice keeps its code and updateFactor is called,
     * otherwise a new code is fetched and saveFactor is called, so it must be set before saving.
     */
    var isEditing = false
    val parentInfo = MutableLiveData<BottomSheetState>()
    val stores = MutableLiveData<List<Store>>(emptyList())
    val factor = MutableLiveData(Factor())
    val tarafH = MutableLiveData<TarafH?>()
    val priceFilter = MutableLiveData(ProductPriceFilter())
    val productPrices = MutableLiveData<MutableList<ProductPrice>>(mutableListOf())
    val productPrice = MutableLiveData(ProductPrice())
    val products = MutableLiveData<List<ProductPrice>>()

    // the paging source is reused until it gets invalidated
    val pagedProductPrices = Pager(
        PagingConfig(pageSize = 58, enablePlaceholders = false),
        pagingSourceFactory = { productPricesObs }
    ).flow.asLiveData().cachedIn(viewModelScope)

    /**
     * Kept as a field so onCleared can pass the same instance to removeObserver that init
     * registered.
     */
    val productPricesObserver = ProductTotalsObserver(this)

    val customerName = MutableLiveData("")
    val customerLastName = MutableLiveData("")
    val deliveryAddress = MutableLiveData("")

    /**
     * Used twice: the noAding path turns it into a single cash receipt, and
     * calculateRemainingAmount subtracts the receipts from it.
     */
    val paidAmount = MutableLiveData(0.0)
    val itemCount = MutableLiveData(0)
    val remainingAmount = MutableLiveData(0.0)

    val selectedTab = MutableLiveData(0)
    val limitReached = MutableLiveData(true)
    val needsLogin = MutableLiveData(false)

    val receipts = MutableLiveData<MutableList<TreasuryArticle>>(mutableListOf())
    /**
     * A getter returning the very same LiveData object as receipts, so a write through either name
     * is seen through both.
     */
    val articles get() = receipts
    val invoiceType = MutableLiveData(OperationType.Receive)

    val tarafObserver = TarafDetailsObserver(this, 0)

    val factorObserver = CharacterLiveDataObserver(this, 1)

    val priceFilterObserver = PriceFilterObserver(this, 1)

    init {
        viewModelScope.async {
            treasuryRepo.getNextVoucherNumber().getOrDefault(0L)
        }
        viewModelScope.async {
            treasuryRepo.getNextTreasuryCode().getOrDefault(0L)
        }

        // observeForever is needed because a ViewModel has no LifecycleOwner; each of these four
        // calls has a matching removeObserver in onCleared, without which the LiveData objects
        // would still hold these observers after clearing.
        tarafH.observeForever(tarafObserver)
        factor.observeForever(factorObserver)
        priceFilter.observeForever(priceFilterObserver)
        productPrices.observeForever(productPricesObserver)

        val receiptsObserver = TarafCodeObserver(this, 0)
        receipts.observeForever(receiptsObserver)
        // postValue is used because this runs on the IO dispatcher, and it delivers the value on
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            storeRepo.getStores()
                .onSuccess { list ->
                    stores.postValue(list)
                }
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Runs once at construction with the filter the field was created with; later filter
            // changes do not repeat this query.
            storeRepo.getProductPrices(priceFilter.value!!)
                .onSuccess { list ->
                    products.postValue(list)
                }
        }
    }

    override fun onCleared() {
        tarafH.removeObserver(tarafObserver)
        factor.removeObserver(factorObserver)
        priceFilter.removeObserver(priceFilterObserver)
        productPrices.removeObserver(productPricesObserver)
    }

    //region Product prices
    private var productPriceSource: InvoiceDraft? = null

    /**
     * Paging needs a fresh source after invalidation, and pagingSourceFactory calls this getter on
     * each refresh: the cached draft is returned while valid, and a new one is built from the
     * current filter when none exists or the old one reports invalid. So a filter change only
     * reaches the pager after the current draft has been invalidated.
     */
    val productPricesObs: InvoiceDraft
        get() =
            run {
                val ppsValue = productPriceSource
                if (ppsValue == null || ppsValue.invalid) {
                    productPriceSource =
                        InvoiceDraft(
                            storeRepo,
                            priceFilter.value!!
                        )
                }
                productPriceSource!!
            }
    // endregion

    // region events
    fun saveFactor(
        noAding: Boolean,
        onSuccess: () -> Any?,
        onError: (String) -> Any?
    ) {
        // A non-premium user with 100 or more recorded free invoices stops here without saving and
        // without either callback; a missing key reads as 0 and lets the save go on.
        if (!pref.isPremium && pref.prefs.getInt("FreeInvoicesCount", 0) >= 100) {
            limitReached.value = false
            return
        }
        // Without a web user ID the save is also dropped before any coroutine starts, signalled
        // only through needsLogin.
        if (pref.getWebUserId() == null) {
            needsLogin.value = true
            return
        }
        // Runs on Main because the block writes LiveData values directly (receipts.value), which
        // LiveData accepts only on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            // set factor properties
            factor.value?.let { factor ->
                val dateTimeProvider = DateTimeProvider()
                if (!isEditing)
                    // New invoices take the repository's next number, and a failed lookup stops
                    // the save; edited invoices keep their ID.
                    factor.code = invoiceRepo.getNextFactorNumber().getOrElse { onError(it.message ?: ""); return@launch }
                factor.date_Reg = dateTimeProvider.currentDate()
                if (factor.dateF == null)
                    factor.dateF = dateTimeProvider.currentDate()
                factor.insertTime = DateTimeProvider.currentTimeStamp()
                // First and last name are joined with a © separator, e.g. "Sam" and "Lee" give
                // "Sam©Lee"; a party with a codeMelli later appends "©" and that code as a third
                // part.
                factor.customerDesc = customerName.value + "©" + customerLastName.value
                factor.addressTahvilKala = deliveryAddress.value
                factor.apply {
                    // substring(0, 4) throws if dateF is shorter than four characters, and toLong
                    // throws if those characters are not digits.
                    salMali =
                        (dateF?.let { dateF ->
                            dateF.substring(0, 4).toLong()
                        } ?: run {
                            invoiceRepo.getLatestFactorCode()
                        })
                }
                // parentInfo starts with no value, so it must be set before saveFactor runs, or
                // this dereference throws inside the coroutine.
                factor.parentState = parentInfo.value!!.parentType?.parentStateCode
                factor.state = parentInfo.value!!.factorType?.state
            }

            tarafH.value?.also { theTaraf ->
                theTaraf.codeMelli?.let {
                    factor.value!!.customerDesc =
                        factor.value!!.customerDesc + "©" + theTaraf.codeMelli
                }
            }
            // set productPrice totals properties
            productPrices.value?.forEach {
                // Example: price 2500.0, count 3 and discount 500 give sumPrice 7000.0.
                it.sumPrice = it.price * it.count - it.discount.toDouble()
            }

            // manage payment
            if (noAding) {
                val cash = ArticleType.Cash
                // With noAding, any existing receipts are replaced by a single cash article for
                // the whole paidAmount, using codeSandog 1 and codeNoeAmaliyat 0; otherwise
                // receipts is saved as the caller left it.
                val trsRizsanad = Trs_Rizsanad().apply {
                    codeSandog = 1
                    codeTarafHesab = tarafH.value?.code
                    codeNoeAmaliyat = 0
                    mablagh = paidAmount.value
                }
                val sandogh =
                    Khz_Sandogh().apply { code = 1 }
                receipts.value = mutableListOf(
                    TreasuryArticle(
                        rizsanad = trsRizsanad,
                        status = cash,
                        sandogh = sandogh
                    )
                )
            }
            // This check comes after the invoice and its lines have already been changed, so a
            // missing party leaves those changes in the LiveData while nothing is saved; a
            // repository failure below goes to onError too.
            val taraf = tarafH.value ?: run {
                onError("No party selected")
                return@launch
            }
            (if (isEditing)
                invoiceRepo.updateFactor(
                    factor.value!!,
                    taraf,
                    productPrices.value!!,
                    receipts.value!!
                )
            else
                invoiceRepo.saveFactor(
                    factor.value!!,
                    taraf,
                    productPrices.value!!,
                    receipts.value!!
                ))
                .onSuccess { onSuccess() }
                .exceptionOrNull()?.also { throwable ->
                    onError(throwable.message ?: "")
                }
        }
    }

    /**
     * Passes the same three arguments straight to saveFactor.
     */
    fun submit(noAding: Boolean, onSuccess: () -> Any?, onError: (String) -> Any?) =
        saveFactor(noAding, onSuccess, onError)

    // remaining = paid amount minus the sum of the receipts
    fun calculateRemainingAmount() {
        // Example: paid 1000.0 with receipts of 400.0 and 250.0 gives 350.0; a receipt lacking
        // rizsanad or mablagh counts as 0.
        val paid = paidAmount.value ?: 0.0
        var receivedTotal = 0.0
        receipts.value?.forEach { article ->
            receivedTotal += article.rizsanad?.mablagh ?: 0.0
        }
        remainingAmount.value = paid - receivedTotal
    }
    // endregion
}

/*
 * Gives ListViewModel and its collaborators the names the invoice coroutines use. Each extension
 * just returns the named ListViewModel property, so writing through factorLiveData or
 * stateLiveData changes factor or parentInfo. InvoiceWithArticles' Header and Artikles are exposed
 * in lowercase, and getInvoiceLines forwards the code to getFactorTransactions.
 */
package app.callbacks2

import androidx.lifecycle.MutableLiveData
import app.repository.FactorRepository
import app.state.BottomSheetState
import app.treasury.model.TreasuryArticle
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.remote.obj.InvoiceWithArticles

/** The new-invoice view model under the names the factor set-up and edit coroutines use. */
typealias InvoiceViewModel = ListViewModel

val ListViewModel.repository: FactorRepository get() = invoiceRepo
val ListViewModel.factorLiveData: MutableLiveData<Factor> get() = factor
val ListViewModel.stateLiveData: MutableLiveData<BottomSheetState> get() = parentInfo
val ListViewModel.tarafhLiveData: MutableLiveData<TarafH?> get() = tarafH
val ListViewModel.productPricesLiveData: MutableLiveData<MutableList<ProductPrice>> get() = productPrices
/**
 * Despite its name, this returns receipts, which holds TreasuryArticle items rather than
 * ProductPrice ones.
 */
val ListViewModel.productsLiveData: MutableLiveData<MutableList<TreasuryArticle>> get() = receipts

val InvoiceWithArticles.header get() = Header
val InvoiceWithArticles.artikles get() = Artikles

/** The invoice's payments, by its code. */
suspend fun FactorRepository.getInvoiceLines(code: Long) = getFactorTransactions(code)

package presentation.invoices.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** LiveData.getValue under its short name; like the Java getter the result is not null-checked. */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<T>.d(): T = value as T

/** MutableLiveData.setValue under its short name. */
fun <T> MutableLiveData<T>.k(value: T?) {
    this.value = value
}

/** The dashboard's balance shimmer and text under the names PosLoadObserver reads. */
val app.ui.binding.DashboardShimmerBinding.shimmerLayout get() = amountShimmer
val app.ui.binding.DashboardShimmerBinding.balanceText get() = amountText

/** The cash screen's voucher and party, as InvoiceDispatcher puts them on the article. */
val app.treasury.viewmodel.TransactionViewModel.paramsData get() = transaction
val app.treasury.viewmodel.TransactionViewModel.secondParamsData get() = tarafH
var app.treasury.model.TreasuryArticle.secondParams: com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH?
    get() = party
    set(value) { party = value }

/** The Base64 flags shortHash encodes with. */
val app.util.AppWrapper.Hashing.defaultFlags get() = android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP

/** The report's date range, set again so its observer reloads for the new type or period. */
val app.report.CharacterEditViewModel.accounts get() = date

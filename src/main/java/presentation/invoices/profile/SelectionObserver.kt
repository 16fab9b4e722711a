/*
 * Observes one LiveData value and, based on sub, updates one of five view models, casting both
 * callback and value to that branch's types. Branch 0 recomputes party totals from the database.
 * Branches 1 and 4 and above launch IO-thread reloads with a voucher. Branch 2 re-emits accounts.
 * Branch 3 copies an operation type onto the current voucher.
 */
package presentation.invoices.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import android.database.Cursor

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS

import app.report.CharacterEditViewModel
import app.treasury.params.DataParams as ListFilter
import app.treasury.viewmodel.BankPaymentViewModel
import app.treasury.viewmodel.TreasuryArticleDetailViewModel as SanadViewModel
import app.invoicing.SectionViewModel
import app.model.OperationType as PaymentType

// [sub] selects which view model this observer updates.
class SelectionObserver(val callback: ViewModel, val sub: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {

        when (sub) {

            0 -> {

                val data = value as ListFilter

                (callback as TransactionSummaryViewModel).run {

                    // Both totals are set before the query runs, because the counter below reads
                    // their second values.
                    primaryTotals.setValue(queryTotals(PaymentType.Receive))
                    secondaryTotals.setValue(queryTotals(PaymentType.Pay))

                    val code = data.tarafCode
                    // Each IFNULL turns an empty sum into 0, so a party with no matching factors
                    // gives a difference of 0.
                    val sql = "SELECT\n  IFNULL((\n    SELECT SUM(SumMablagh + MablaghAvarez + MablaghMaliyat - Takhfif_Riz)\n    FROM RizFactor\n    WHERE Factor_No IN (\n      SELECT Code FROM Factor WHERE State IN (1, 8) AND RizFactor.SalMali = Factor.SalMali AND Code_Tarafh = " +
                            code +
                            "\n    )\n  ), 0)\n  -\n  IFNULL((\n    SELECT SUM(SumMablagh + MablaghAvarez + MablaghMaliyat - Takhfif_Riz)\n    FROM RizFactor\n    WHERE Factor_No IN (\n      SELECT Code FROM Factor WHERE State IN (2, 7) AND RizFactor.SalMali = Factor.SalMali AND Code_Tarafh = " +
                            code + "\n    )\n  ), 0) AS difference;"
                    val cursor: Cursor = database.executeQuery(sql)[0]
                    val difference = cursor.use { it.getInt(it.getColumnIndex("difference")) }

                    // E.g. a receive total of 500, a difference of 120 and a pay total of 200 give
                    // 420.
                    counter.setValue(primaryTotals.value!!.second + difference - secondaryTotals.value!!.second)
                }
            }

            1 -> {

                // A null value or a voucher without a code is ignored, and no reload starts.
                val parts = value as Trs_SanadS? ?: return

                if (parts.code == null) return

                (callback as SectionViewModel).run {

                    viewModelScope.launch(Dispatchers.IO) { invoke(parts) }

                }
            }

            2 -> {

                (callback as CharacterEditViewModel).accounts.run {

                    // Setting the current value again notifies every observer without changing the
                    // data.
                    setValue(this.value)

                }
            }

            3 -> {

                val selection = value as PaymentType

                (callback as BankPaymentViewModel).sanad.value?.setCodeNoeAmaliyat(selection.strategyType)

            }

            else -> {

                // Any sub other than 0 to 3 lands here.
                val token = value as Trs_SanadS

                (callback as SanadViewModel).run {

                    viewModelScope.launch(Dispatchers.IO) { invoke(token) }

                }
            }
        }
    }
}

/** Reloads the payments of the voucher's factor. */
private suspend operator fun SectionViewModel.invoke(sanad: Trs_SanadS) {
    // Without a factor code nothing loads. postValue is used because this runs on an IO
    // dispatcher, and rows whose rizsanad is null are dropped.
    repo.getFactorTransactions(sanad.factorCode ?: return, sanad.salmali?.toLong()).onSuccess { articles ->
        rizsanadList.postValue(articles.mapNotNull { it.rizsanad })
    }
}

/*
 * Runs one UI action chosen by owner, casting adapter to the type that action needs: pick a factor
 * type from a dialog, close the tax-detail screen, return cheque payment data, return the selected
 * bank, report the activity fully drawn, or load Khz_Sandogh rows. Owner values 0 to 3 return
 * Unit, 4 returns null, and any other value returns a MutableLiveData holding the loaded list. If
 * adapter does not match the owner value, the cast throws ClassCastException.
 */
package app.invoicing.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import app.treasury.model.ArticleType
import app.model.FactorType
import app.model.OperationType
import app.treasury.model.TreasuryArticle
import app.treasury.viewmodel.ChequePaymentData
import app.treasury.viewmodel.SandoghViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import com.cyridex.gheyasintegrated.data.source.local.db.model.CHAK
import com.cyridex.gheyasintegrated.data.source.local.db.model.HS_ChequeProps
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.TaxDetailActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequePaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineBankAccountActivity
import com.cyridex.sefaro.R

/**
 * [owner] selects which of the actions below runs.
 */
class ActionRunner(
    val owner: Int,
    val adapter: Any?,
) : () -> Any? {
    override operator fun invoke(): Any? = when (owner) {
        0 -> {
            val fragment = adapter as ManageInvoicesFragment
            // Items are listed in FactorType.entries order, so the clicked index which maps back
            // to the same entry; tapping the second title stores the second entry on the view
            // model.
            AlertDialogBuilder(fragment.requireContext())
                .setTitle(R.string.factor_type)
                .setItems(
                    FactorType.entries.map { factorType -> factorType.title }.toTypedArray()
                ) { dialog, which ->
                    fragment.viewModel.factorType = FactorType.entries.toTypedArray()[which]
                }
                .show()
            Unit
        }

        1 -> {
            TaxDetailActivity.defaultValue
            val activity = adapter as TaxDetailActivity
            activity.finish()
            Unit
        }

        2 -> {
            ChequePaymentActivity.DEFAULT_FLAG
            val activity = adapter as ChequePaymentActivity
            val rizsanad = activity.viewModel.transaction.getValue()
            val value = activity.viewModel.state.getValue()
            // Each LiveData may be null. With no payment data the transaction amount becomes 0.0
            // and its counterparty code null; with no state, codeNoeAmaliyat becomes null.
            val state = activity.viewModel.paymentData.getValue() as ChequePaymentData?
            if (rizsanad != null) {
                rizsanad.mablagh = if (state == null) 0.0 else state.mablagh
                rizsanad.codeTarafHesab = if (state == null) null else state.codeTarafH
                rizsanad.codeNoeAmaliyat = if (value == null) null else value.code
            }
            // The new code is one above the current maximum Code, read from CHAK for Pay and from
            // HS_ChequeProps otherwise. A String max of "41" gives 42; any non-String result gives
            // 1.
            if (state != null) {
                val value2 = activity.viewModel.state.getValue()
                state.code = if (value2 === OperationType.Pay) activity.viewModel.bll.queryMax(CHAK::class.java, "CHAK", "Code", null).let { max ->
                    if (max is String) java.lang.Long.valueOf(max).toLong() + 1 else 1L
                } else activity.viewModel.bll.queryMax(HS_ChequeProps::class.java, "HS_ChequeProps", "Code", null).let { max ->
                    if (max is String) java.lang.Long.valueOf(max).toLong() + 1 else 1L
                }
            }
            if (state != null) {
                state.dateSarResid = activity.binding.dateInput.getText().toString()
            }
            val intent = Intent()
            val treasuryArticle = TreasuryArticle(ArticleType.Cheque)
            // transaction must be set here, because the !! throws on null.
            treasuryArticle.transaction = activity.viewModel.transaction.getValue()!!
            treasuryArticle.chequeData = state
            treasuryArticle.cashDesk = activity.viewModel.cashDesk.getValue()
            intent.putExtra("data", treasuryArticle)
            // -1 is Activity.RESULT_OK, so the caller gets the TreasuryArticle under the extra key
            // data.
            activity.setResult(-1, intent)
            activity.finish()
            Unit
        }

        3 -> {
            val intent = Intent()
            val activity = adapter as DefineBankAccountActivity
            intent.putExtra("bank", activity.viewModel.bank.getValue())
            activity.setResult(-1, intent)
            activity.finish()
            Unit
        }

        4 -> {
            val activity = adapter as ComponentActivity
            // Reports that the activity has finished drawing its content, which the system uses
            // for startup timing.
            activity.reportFullyDrawn()
            null
        }

        else -> {
            val viewModel = adapter as SandoghViewModel
            // Each call builds a new MutableLiveData, so observers of an earlier result see no
            // update.
            MutableLiveData(viewModel.business.selectList(Khz_Sandogh::class.java, null, "", null))
        }
    }
}

/*
 * Runs a no-argument action chosen by caseId against the receiver: branches 0 to 4 plus a
 * fallback, each casting the receiver to the type it expects. Branches 0 to 3 act on the UI or
 * save data and return Unit. Branch 4 and the fallback return the result of a select query.
 */
package app.ui.actions

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.app.Activity
import app.treasury.model.TreasuryArticle
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import com.cyridex.gheyasintegrated.presentation.characters.NewCharacterFragment
import com.cyridex.gheyasintegrated.presentation.store.AddProductGroupActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryManagerFragment
import com.google.android.material.snackbar.Snackbar
import app.invoicing.ui.FactorTypeClickListener
import app.treasury.viewmodel.BankPaymentViewModel
import app.treasury.viewmodel.PaymentFormViewModel
import app.treasury.viewmodel.SandoghViewModel
import app.treasury.model.ArticleType
import app.model.OperationType
import time.DateTimeProvider
/**
 * No-argument callback whose action is chosen by [caseId] and applied to [receiver].
 */
class ThunkCallback(caseId: Int, receiver: Any) : () -> Any? {
    val receiver = receiver
    val caseId = caseId
    /**
     * The expression body makes each branch's last expression the return value, which is why
     * branches 2 and 3 end with an explicit Unit.
     */
    override operator fun invoke(): Any? = when (caseId) {
        0 -> {
            val characterFragment = receiver as NewCharacterFragment
            Snackbar.make(
                characterFragment.binding.root,
                "شخص مورد نظر دارای فاکتور ثبت شده است. امکان حذف وجود ندارد.",
                Snackbar.LENGTH_LONG
            ).show()
        }

        1 -> {
            val view = receiver as AddProductGroupActivity
            // RESULT_OK reaches the launcher used in ActionCallback case 9.
            view.setResult(Activity.RESULT_OK)
            view.finish()
        }

        2 -> {
            val fragment = receiver as TreasuryManagerFragment

            val builder = MaterialAlertDialogBuilder(fragment.requireContext())
            builder.setTitle("نوع سند")
            // The items follow OperationType.entries in declaration order, so a clicked index maps
            // to the entry at that position.
            builder.setItems(OperationType.entries.map { it.title }.toTypedArray(), FactorTypeClickListener(2, fragment))
            builder.show()
            Unit
        }

        3 -> {
            val viewModel = receiver as BankPaymentViewModel
            // useCase and the selection and party values are force-unwrapped, so any unset value
            // throws NullPointerException. The date is taken at invocation time, and a single bank
            // article is built from the current LiveData values.
            viewModel.useCase!!.saveVoucher(
                date = DateTimeProvider().currentDate(),
                operation = viewModel.selection.value!!,
                sanad = Trs_SanadS(),
                factorCode = viewModel.bankId,
                tarafH = viewModel.party.value!!,
                articles = arrayListOf(
                    TreasuryArticle(ArticleType.Bank).apply {
                        sanad = viewModel.sanad.value
                        party = viewModel.party.value
                        bank = viewModel.bank.value
                    }
                )
            )
            Unit
        }

        4 -> {
            val viewModel = receiver as PaymentFormViewModel
            viewModel.bll.select(DASTACHAK::class.java, null, "", null)
        }
        else -> {
            val viewModel = receiver as SandoghViewModel
            // Each call wraps the query result in a new MutableLiveData. The filter keeps bank
            // rows with a non-null, nonzero ParentCode, matching the POS split in ActionCallback
            // case 12.
            androidx.lifecycle.MutableLiveData(
                viewModel.business.select(
                    BANK::class.java,
                    null,
                    "ParentCode IS NOT NULL AND NOT ParentCode = 0",
                    null
                )
            )
        }
    }
}

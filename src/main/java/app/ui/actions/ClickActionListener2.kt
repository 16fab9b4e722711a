/*
 * Serves as a `View.OnClickListener` for many screens, choosing the action by `caseIndex` and
 * casting `target` to the screen that owns the clicked view. The clicked `View` itself is never
 * read. Branches either close a screen through the back dispatcher, hand a filter back to the
 * caller with `RESULT_OK`, launch another activity (some through a result launcher so the caller
 * hears back), or toggle visibility on the target's binding. Each index is tied to exactly one
 * target type, so pairing an index with the wrong screen throws `ClassCastException`.
 */
package app.ui.actions

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.animation.collapse
import app.ui.animation.expand
import app.invoicing.ui.ChoosePdfTypeDialog
import com.example.fullmodulelist.FullModuleFragment
import com.cyridex.gheyasintegrated.presentation.characters.AudienceGroupsActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharacterFilterActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.FactorDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ShopFilterActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorInsertedFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.NewInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.settings.BackUp
import com.cyridex.gheyasintegrated.presentation.settings.DevToolsActivity
import com.cyridex.gheyasintegrated.presentation.settings.WorkStatesActivity
import com.cyridex.gheyasintegrated.presentation.settings.viewmodel.WorkStatesActivityViewModel
import com.cyridex.gheyasintegrated.presentation.store.AddProductGroupActivity
import com.cyridex.gheyasintegrated.presentation.store.ChooseCategoriesActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductGroupsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.BankDetailActivity
import com.cyridex.gheyasintegrated.presentation.treasury.CashPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineBankAccountActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineChequeBookActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryFilterActivity
import com.cyridex.sefaro.R
import presentation.invoices.profile.TransactionsFragment as InvoicesSummaryFragment
import app.ui.navigation.toggleRotation as toggleArrow

class ClickActionListener2(private val caseIndex: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?): Unit {
        when (caseIndex) {
            0 -> {
                (target as AudienceGroupsActivity).onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                (target as CharacterFilterActivity).apply {
                    // The filter is returned under the `"filter"` key before `finish()`, so the
                    // caller's result callback receives it. The value may be null if the filter
                    // LiveData is empty.
                    setResult(Activity.RESULT_OK, Intent().putExtra("filter", viewModel.filter.value))
                    finish()
                }
            }
            2 -> {
                val fragment = target as InvoicesSummaryFragment
                // Whether to collapse or expand is decided from the current visibility. The arrow
                // is toggled on every click, so it stays in step only while it starts matching the
                // content's state.
                if (fragment.binding.summaryContent.visibility == View.VISIBLE) {
                    fragment.binding.summaryContent.collapse()
                } else {
                    fragment.binding.summaryContent.expand()
                }
                fragment.binding.invoicesSummaryArrow.toggleArrow()
            }
            3 -> {
                (target as ChoosePdfTypeDialog).selectPdfType(blankPdf = false, isWord = false)
            }
            4 -> {
                (target as FactorDetailActivity).onBackPressedDispatcher.onBackPressed()
            }
            5 -> {
                (target as ShopFilterActivity).apply {
                    setResult(Activity.RESULT_OK, Intent().putExtra("filter", viewModel.partyState.value))
                    finish()
                }
            }
            6 -> {
                val fragment = target as FactorInsertedFragment
                // The new invoice screen gets the parent bottom-sheet state and the current
                // factor's `dateF`, which is null when no factor is loaded.
                // `finishAfterSyncingFreeInvoices` is called only after the launch has been
                // requested.
                fragment.startActivity(Intent(fragment.requireContext(), NewInvoiceActivity::class.java).apply {
                    putExtra("bottomSheetState", fragment.viewModel.parentInfo.value)
                    putExtra("dateF", fragment.viewModel.factor.value?.dateF)
                })
                fragment.finishAfterSyncingFreeInvoices()
            }
            7 -> {
                (target as FactorRegisterFragment).findNavController().navigate(R.id.action_register_to_multiple_balance)
            }
            8 -> {
                (target as LandingActivity).binding.adsPopup.visibility = View.GONE
            }
            9 -> {
                (target as BackUp).onBackPressed()
            }
            10 -> {
                val activity = target as DevToolsActivity
                activity.startActivity(Intent(activity, WorkStatesActivity::class.java))
            }
            11 -> {
                val viewModel = (target as WorkStatesActivity).viewModel
                // Queues the `TestWorkSuccess` worker class through the work-states view model.
                // `WorkStatesActivity` is the screen opened by index 10.
                viewModel.enqueue(WorkStatesActivityViewModel.TestWorkSuccess::class.java)
            }
            12 -> {
                (target as AddProductGroupActivity).onBackPressedDispatcher.onBackPressed()
            }
            13 -> {
                (target as ChooseCategoriesActivity).onBackPressedDispatcher.onBackPressed()
            }
            14 -> {
                val activity = target as ProductDescriptionActivity
                // This goes through `resultLauncher`, so `ProductDescriptionActivity` receives the
                // define screen's result. Both extras are null when no kala is selected.
                activity.resultLauncher.launch(Intent(activity, ProductDefineActivity::class.java).apply {
                    putExtra("kalaCode", activity.viewModel.selectedKala.value?.code)
                    putExtra("kalaId", activity.viewModel.selectedKala.value?.shenaseh)
                })
            }
            15 -> {
                (target as ProductGroupsActivity).binding.run {
                    // The search text is cleared before the bar is hidden, so reopening it starts
                    // empty.
                    edtSearch.setText("")
                    laySearch.visibility = View.GONE
                }
            }
            16 -> {
                val activity = target as BankDetailActivity
                // `bank` is read with `get()`. A null bank sends a null `"bankId"` to the account
                // definition screen.
                activity.resultLauncher.launch(Intent(activity, DefineBankAccountActivity::class.java).apply {
                    putExtra("bankId", activity.viewModel.bank.get()?.code)
                })
            }
            17 -> {
                (target as DefineChequeBookActivity).onBackPressedDispatcher.onBackPressed()
            }
            18 -> {
                val activity = target as TreasuryAddArticleActivity
                // The cash payment screen opens only if `validateName()` returns true. Otherwise
                // the click does nothing further here.
                if (activity.validateName()) {
                    activity.addCashLauncher.launch(Intent(activity, CashPaymentActivity::class.java).apply {
                        putExtra("trsType", activity.viewModel.trsType.value)
                        putExtra("tarafH", activity.viewModel.tarafH.value)
                    })
                }
            }
            19 -> {
                (target as TreasuryFilterActivity).onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                target as FullModuleFragment<*>
                throw NullPointerException()
            }
        }
    }
}

/**
 * Lets case 2 read `summaryContent` on any `DailyReportBindingBase`, where it simply returns
 * `invoicesSummaryData`.
 */
private val app.ui.binding.DailyReportBindingBase.summaryContent get() = invoicesSummaryData

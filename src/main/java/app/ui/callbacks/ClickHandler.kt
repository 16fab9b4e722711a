/*
 * Handles view clicks for many screens, choosing the action by the kind given at construction and
 * casting target to the screen that kind expects. Most branches are navigation: back presses,
 * finishing with a cancel result, or launching a screen through the target's result launcher so
 * the target receives the outcome. Two branches step chart dates forward, one validates and saves
 * a cheque-book form, and the fallback opens a shared module-list dialog. Using a kind with the
 * wrong target type, or with view-model values still null where !! is used, throws instead of
 * doing nothing.
 */
package app.ui.callbacks

import app.ui.actions.ResultCallback
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import time.DateTimeProvider
import app.report.ChartFragment
import app.report.ChartFragment2
import app.chart.ChartPeriod
import app.chart.ChartPeriod2
import com.example.fullmodulelist.ModuleListFragment
import com.example.fullmodulelist.ModuleListHost
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductCategoriesActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductDiscountActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ShopFilterActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.TaxListActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorInsertedFragment
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserDetailActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity
import com.cyridex.gheyasintegrated.presentation.store.AddProductGroupActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductGroupsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineChequeBookActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefinePosActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosDetailActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.sefaro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.invoicing.ui.ChoosePdfTypeDialog
import app.invoicing.ui.ListenerAdapter
import java.io.Serializable

/**
 * Any kind not listed, including negative values, goes to the module-list branch.
 */
class ClickHandler(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as GoogleDriveActivity).driveManager.signIn()
            }

            1 -> {
                (target as ProductCategoriesActivity).onBackPressedDispatcher.onBackPressed()
            }

            2 -> {
                (target as ProductDiscountActivity).run {
                    // RESULT_CANCELED is set before finish so the screen that started this one
                    // sees a cancellation.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }

            3 -> {
                (target as ShopFilterActivity).onBackPressedDispatcher.onBackPressed()
            }

            4 -> {
                (target as TaxListActivity).onBackPressedDispatcher.onBackPressed()
            }

            5 -> {
                // Both the invoice and its product prices must already be loaded; the dialog gets
                // them with the fixed value 1 and is shown with an empty tag.
                val factor: Factor = (target as FactorInsertedFragment).viewModel.factor.value!!
                val products = target.viewModel.productPrices.value!!
                ChoosePdfTypeDialog(factor, products, 1).show(
                    target.parentFragmentManager, ""
                )
            }

            6 -> {
                (target as ChartFragment).apply {
                    // The applied date-filter flag is cleared before the range moves.
                    dateFilterApplied = false
                    // Daily advances the range by one day, any other period by one month, with
                    // month 12 rolling into month 1 of the next year.
                    if (viewModel.period.value == ChartPeriod.Daily) {
                        viewModel.dateRange.value = viewModel.dateRange.value!!.let {
                            val calendar = DateTimeProvider(0)
                            calendar.monthNames = arrayOf(
                                "January", "February", "March", "April", "May", "June", "July", "August",
                                "September", "October", "November", "December"
                            )
                            // The calendar object is set to the current value only to read its
                            // month and leap status; the new value is built by copying the
                            // original.
                            calendar.setDate(it.year, it.month, it.day)
                            // Days in the current month: 31 for the first six months, 29 or 30 (leap) for the last
                            val lastDay = if (calendar.month < 7) {
                                31
                            } else if (calendar.month == 12 && !calendar.isLeap(calendar.year)) {
                                29
                            } else {
                                30
                            }
                            // For example, day 29 of month 12 in a non-leap year equals lastDay
                            // and becomes day 1 of month 1 of the next year; day 30 of month 7
                            // becomes day 1 of month 8; day 15 of any month becomes day 16; months
                            // 7 to 11 always end at 30 here.
                            if (it.day == lastDay) {
                                if (it.month == 12) {
                                    it.copy(day = 1, month = 1, year = it.year + 1)
                                } else {
                                    it.copy(day = 1, month = it.month + 1)
                                }
                            } else {
                                it.copy(day = it.day + 1)
                            }
                        }
                    } else {
                        viewModel.dateRange.value = viewModel.dateRange.value!!.let {
                            if (it.month == 12) {
                                it.copy(month = 1, year = it.year + 1)
                            } else {
                                it.copy(month = it.month + 1)
                            }
                        }
                    }
                }
            }

            7 -> {
                (target as ChartFragment2).apply {
                    // Monthly steps the date by one month, rolling month 12 into month 1 of the
                    // next year; any other period steps a whole year, and nothing changes while no
                    // date is set.
                    if (viewModel.billPeriod.value == ChartPeriod2.Monthly) {
                        viewModel.date.value?.let {
                            viewModel.date.value = if (it.month == 12) {
                                it.copy(month = 1, year = it.year + 1)
                            } else {
                                it.copy(month = it.month + 1)
                            }
                        }
                    } else {
                        viewModel.date.value?.let {
                            viewModel.date.value = it.copy(year = it.year + 1)
                        }
                    }
                    // The search text is cleared on every click, even when the date was null.
                    viewModel.searchText.value = ""
                }
            }

            8 -> {
                (target as SettingsActivity).onBackPressedDispatcher.onBackPressed()
            }

            // Launching through the registered launcher sends the edit screen's result back to
            // this activity's callback.
            9 -> {
                (target as UserDetailActivity).editLauncher.launch(
                    Intent(
                        target, UserEditActivity::class.java
                    )
                )
            }

            10 -> {
                (target as ProductGroupsActivity).resultLauncher.launch(
                    Intent(
                        target, AddProductGroupActivity::class.java
                    )
                )
            }

            11 -> {
                (target as DefineChequeBookActivity).apply {
                    var isValid = true

                    with(binding) {
                        // Both fields are checked before deciding, so each empty field shows its
                        // own required message at the same time and a filled field clears any
                        // earlier error.
                        if (nameInput.text.isNullOrBlank()) {
                            nameLayout.error = getString(R.string.field_required)
                            isValid = false
                        } else {
                            nameLayout.error = null
                        }

                        if (numberInput.text.isNullOrBlank()) {
                            numberLayout.error = getString(R.string.field_required)
                            isValid = false
                        } else {
                            numberLayout.error = null
                        }

                        if (isValid) {
                            // The current cheque-book value is saved with null as the second
                            // argument; true closes the screen, while a failure shows a dialog and
                            // keeps the user on the form.
                            if (viewModel.bll.save(viewModel.dastachak.value, null)) {
                                finish()
                            } else {
                                MaterialAlertDialogBuilder(this@apply).apply {
                                    setMessage(getString(R.string.operation_failed))
                                    show()
                                }
                            }
                        }

                    }
                }
            }

            12 -> {
                (target as PosDetailActivity).posLauncher.launch(
                    Intent(target, DefinePosActivity::class.java).apply {
                        // The Intent is built before launch, so a POS must already be selected;
                        // its code becomes the posId extra as a Long.
                        val bank: BANK = target.viewModel.selectedPosLiveData.value!!
                        putExtra("posId", bank.code.toLong())
                    })
            }

            // A fragment has no back dispatcher of its own, so the press goes to its host
            // activity.
            13 -> {
                (target as TreasuryMainFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // The local target shadows the property with the host type.
                val target = target as ModuleListHost
                val modules = target.models
                // One ModuleListFragment instance is kept in the companion field and created only
                // on first use; later clicks reuse it with fresh arguments and listeners.
                if (ModuleListFragment.instance == null) {
                    ModuleListFragment.instance = ModuleListFragment()
                }
                val bundle = Bundle()
                // The host's models must be Serializable, or this cast throws before anything is
                // shown.
                bundle.putSerializable("FULL_MODULE_LIST", modules as Serializable)
                ModuleListFragment.instance!!.apply {
                    arguments = bundle
                    selectListener = ListenerAdapter(
                        8, target
                    )
                    itemClickListener = ResultCallback(4, target)
                }.show(
                    target.parentFragmentManager, "FullModuleSearchToolbarFragment"
                )
            }
        }
    }
}

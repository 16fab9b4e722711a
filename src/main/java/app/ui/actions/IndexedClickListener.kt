/*
 * Turns a single click-listener class into many different button actions: the integer chosen at
 * construction selects the behaviour, and `target` is the screen object that behaviour acts on. On
 * each click, `onClick` casts `target` to the type that case expects and then works on it. It
 * might go back, close with a result, open a screen, show a dialog, change view-model state or
 * launch a coroutine. The caller must pair each `caseId` with a `target` of the matching type,
 * because a mismatch fails with a `ClassCastException` at click time rather than at construction.
 */
package app.ui.actions

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope

import com.cyridex.gheyasintegrated.presentation.characters.AudienceGroupDefineActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.characters.SearchCharacterFragment
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductDiscountActivity
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserDetailActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductGroupsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequeBookDetailActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosDetailActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryDefinitionsFragment
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.chart.ChartRange
import app.report.ChartFragment
import app.report.ChartFragment2
import app.chart.ChartPeriod
import app.chart.ChartPeriod2
import cheque.DeleteCallback
import app.util.ConstructionDialog
import app.ui.animation.collapse
import app.ui.animation.expand
import app.ui.navigation.toggleRotation as favor
import items.ActionItem
import presentation.invoices.profile.DismissListener
import presentation.invoices.profile.ActionClickListener
import app.settings.ui.SettingsActionFunction
import app.character.viewmodel.upsertGroup
import app.treasury.viewmodel.calculateOverviews

import kotlinx.coroutines.launch

/**
 * Holds no state of its own beyond the two constructor values, so one instance can be reused for
 * any number of clicks on the same view.
 */
class IndexedClickListener(val caseId: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {

        when (caseId) {
            // The upsert runs on the IO dispatcher inside the view model's scope, so it outlives
            // the click but is cancelled when the view model is cleared; `onSuccess` is wrapped in
            // a lambda while `onFailure` is passed as it stands.
            0 -> {
                val activity = target as AudienceGroupDefineActivity
                val viewModel = activity.viewModel
                val onSuccess = ActionInvoker(0, activity)
                val onFailure = CallbackHandler(0, activity)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    upsertGroup(viewModel, { onSuccess() }, onFailure)
                }
            }

            1 -> {
                val activity = target as CharacterDefineActivity
                // Clears the thumbnail on the current `tarafH` and then assigns the same object
                // back, so the holder is given a write it can publish; if the value is null,
                // `apply` is skipped and null is written back.
                activity.viewModel.tarafH
                    .value = activity.viewModel.tarafH.value?.apply { picThumb = null }
            }

            2 -> {
                val fragment = target as SearchCharacterFragment
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            3 -> {
                val activity = target as CharacterDetailActivity
                // The positive button goes to `ActionClickListener` with the activity, and the
                // negative button to `DismissListener(0)`.
                MaterialAlertDialogBuilder(activity)
                    .setTitle("حذف طرف حساب")
                    .setMessage("آیا از حذف این شخص اطمینان دارید؟")
                    .setPositiveButton("بله", ActionClickListener(activity))
                    .setNegativeButton("انصراف", DismissListener(0))
                    .show()
            }

            4 -> {
                val fragment = target as InvoicesFragment
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            5 -> {
                val activity = target as ProductDiscountActivity
                // Hands the view model's `amount` back to the caller under the "discount" key with
                // `RESULT_OK`; `finish` comes after `setResult` so the result is attached before
                // the activity closes.
                Intent().apply {
                    putExtra("discount", activity.viewModel.amount)
                }
                    .also {
                        activity.setResult(Activity.RESULT_OK, it)
                        activity.finish()
                    }
            }

            6 -> {
                val activity = target as LandingActivity
                Intent(activity, CharacterDefineActivity::class.java)
                    .also { activity.startActivity(it) }
            }

            7 -> {
                val fragment = target as ChartFragment
                // Any earlier date filter is marked as no longer applied before the range moves
                // back by one period.
                fragment.dateFilterApplied = false
                if (fragment.viewModel.period.value == ChartPeriod.Daily) {
                    // step back one day, wrapping to the last day of the previous month
                    val date = fragment.viewModel.dateRange
                    // The `!!` assumes the range has already been set; a null value throws here.
                    val current = date.value!!
                    val day = current.day
                    // Day 1 wraps into the previous month with a length fixed by month number: day
                    // 1 of month 1 becomes day 29 of month 12 in the previous year, day 1 of month
                    // 5 becomes day 31 of month 4, and day 1 of month 8 becomes day 30 of month 7.
                    // The first case builds a fresh `ChartRange` instead of copying `current`.
                    date.value = if (day == 1) {
                        val month = current.month
                        if (month == 1)
                            ChartRange(29, 12, current.year - 1)
                        else if (month <= 7)
                            current.copy(day = 31, month = month - 1)
                        else
                            current.copy(day = 30, month = month - 1)
                    } else {
                        current.copy(day = day - 1)
                    }
                } else {
                    val date = fragment.viewModel.dateRange
                    val current = date.value!!
                    val month = current.month
                    // Steps back one month and keeps the day: month 1 of year Y becomes month 12
                    // of Y-1, and month 6 becomes month 5.
                    date.value = if (month == 1)
                        current.copy(month = 12, year = current.year - 1)
                    else
                        current.copy(month = month - 1)
                    println(date.value?.format())
                }
            }

            8 -> {
                val fragment = target as ChartFragment2
                // In monthly mode the date moves back one month, wrapping from month 1 to month 12
                // of the year before; in any other mode it moves back one whole year. A null date
                // is left unchanged.
                if (fragment.viewModel.billPeriod.value == ChartPeriod2.Monthly) {
                    val date = fragment.viewModel.date
                    val current = date.value
                    if (current != null) {
                        date.value = if (current.month == 1)
                            current.copy(month = 12, year = current.year - 1)
                        else
                            current.copy(month = current.month - 1)
                    }
                } else {
                    val date = fragment.viewModel.date
                    val current = date.value
                    if (current != null) {
                        date.value = current.copy(year = current.year - 1)
                    }
                }
                // The search text is reset on every click, even when the date was null and did not
                // move.
                fragment.viewModel.searchText.value = ""
            }

            9 -> {
                (target as UserDetailActivity).onBackPressedDispatcher
                    .onBackPressed()
            }

            10 -> {
                (target as ProductDescriptionActivity).onBackPressedDispatcher
                    .onBackPressed()
            }

            11 -> {
                (target as ProductGroupsActivity).onBackPressedDispatcher
                    .onBackPressed()
            }

            12 -> {
                val activity = target as ChequeBookDetailActivity
                val viewModel = activity.viewModel
                // `DeleteCallback` and `SettingsActionFunction` are built from the activity and
                // the clicked view respectively and passed into the delete call. The coroutine
                // uses the view model scope's default dispatcher.
                val onDeleted = DeleteCallback(1, activity)
                val onError = SettingsActionFunction(2, v)
                viewModel.viewModelScope.launch {
                    viewModel.deleteChequeBook(onDeleted, onError)
                }
            }

            13 -> {
                (target as PosDetailActivity).onBackPressedDispatcher
                    .onBackPressed()
            }

            14 -> {
                val activity = target as PosPaymentActivity
                ConstructionDialog.showConstruction(activity)
            }

            15 -> {
                val fragment = target as TreasuryDefinitionsFragment
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }

            16 -> {
                val fragment = target as TreasuryMainFragment
                // The panel toggles on its current visibility, and the overviews are recalculated
                // only when the panel expands, not when it collapses.
                if (fragment.binding.dailyReportDetails.isVisible) {
                    fragment.binding.dailyReportDetails.collapse()
                } else {
                    fragment.binding.dailyReportDetails.expand()
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch {
                        calculateOverviews(viewModel)
                    }
                }

                // The arrow is toggled on both branches, so it stays in step with the panel only
                // if the two start in matching states.
                fragment.binding.expandDailyDetails.favor()
            }

            else -> {
                (target as ActionItem).onClick.invoke()
            }
        }
    }
}

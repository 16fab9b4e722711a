/*
 * Dispatches one callback to one of thirteen reactions chosen by the integer kind, so a single
 * class can serve as a plain function or, through onChanged, as a LiveData Observer. Each branch
 * casts the incoming value and target to the types it expects, so pairing a kind with the wrong
 * target or value type throws a ClassCastException. The branches update view models, toggle views,
 * start activities, fill adapters, or launch background work such as deleting a product on the IO
 * dispatcher or fetching a Google Drive file. Any kind outside the handled ones runs the else
 * branch, which computes a string and discards it.
 */
package app.ui.callbacks

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates
import app.callbacks.MultiCallback as FailureCallback
import app.report.ChartFragment
import app.report.ChartFragment2
import app.chart.ChartPeriod
import app.chart.ChartRange
import app.invoicing.ui.ViewStateRouter as BoundCaseHandler
import app.invoicing.ui.FactorInfoFragment
import app.handlers.ResultCallback
import app.report.remote.FactorListDialogFragment
import app.report.remote.ReportItemClickListener
import store.ui.KalaSelectionHandler
import store.ui.StoreFilter
import app.store.viewmodel.DeleteProductCoroutine
import app.treasury.model.TreasuryEvent
import app.invoicing.SectionViewModel
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.invoiceInfo
import app.common.NoResultVisibility
import app.util.DriveFileRequest
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReportComboItem
import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.FactorDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.RefundAnInvoiceActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.RefundFactorListActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.store.MainStoreFragment
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreFilterActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreSearchFragment
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.google.api.services.drive.model.File
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import presentation.invoices.profile.d

/**
 * Callback shared by several screens; [kind] picks which reaction runs against [target].
 */
class MultiCaseHandler(
    val kind: Int,
    val target: Any?
) : Function1<Any?, Unit>, androidx.lifecycle.Observer<Any?> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The remaining amount is the total minus the sum of every rizsanadList entry's
            // mablagh; for example, a total of 1000 with entries 300 and 200 gives 500, and a null
            // list counts as 0, so remained equals the total.
            5 -> {
                val total = p1 as Double
                val viewModel = (target as SectionViewModel)
                val sum = viewModel.rizsanadList.value?.sumOf { it.mablagh.toDouble() } ?: 0.0
                viewModel.remained.value = total - sum
            }
            3 -> {
                val factor = p1 as Factor
                val activity = target as RefundFactorListActivity
                val i = Intent(activity, RefundAnInvoiceActivity::class.java)
                // The invoice type is read from the list activity's view model at click time, so
                // RefundAnInvoiceActivity receives it alongside the chosen factor.
                i.putExtra("invoiceType", activity.viewModel.invoiceType.value)
                i.putExtra("factor", factor)
                activity.startActivity(i)
            }
            7 -> {
                val factor = p1 as Factor
                val fragment = target as ChartFragment2
                // The intent is built from the fragment's context, so this branch must run while
                // ChartFragment2 is attached or requireContext throws.
                val i = Intent(fragment.requireContext(), FactorDetailActivity::class.java)
                i.putExtra("factor", factor)
                fragment.startActivity(i)
            }
            4 -> {
                val factors = p1 as List<ProductPrice>?
                val fragment = target as FactorRegisterFragment
                // onItemsChanged runs before the null check below, so a null list still triggers
                // it and then throws a NullPointerException.
                fragment.onItemsChanged()
                factors!!
                // A non-empty list shows the reset button plus either submitButton (factor type
                // code 17) or linRegisterFactor (any other code, including a missing invoiceInfo);
                // an empty list hides the same pair.
                if (factors.isNotEmpty()) {
                    fragment.binding.btnReset.visibility = View.VISIBLE
                    // 17 is the code of a sale factor
                    if (fragment.viewModel.invoiceInfo.d()?.factorType?.code == 17) {
                        fragment.binding.submitButton.visibility = View.VISIBLE
                    } else {
                        fragment.binding.linRegisterFactor.visibility = View.VISIBLE
                    }
                } else {
                    fragment.binding.btnReset.visibility = View.GONE
                    if (fragment.viewModel.invoiceInfo.d()?.factorType?.code == 17) {
                        fragment.binding.submitButton.visibility = View.GONE
                    } else {
                        fragment.binding.linRegisterFactor.visibility = View.GONE
                    }
                }
                fragment.adapter.submitList(factors)
                // The cash payment text follows the same emptiness rule, set after the adapter has
                // received the list.
                if (factors.isEmpty()) {
                    fragment.binding.txtCashPayment.visibility = View.GONE
                } else {
                    fragment.binding.txtCashPayment.visibility = View.VISIBLE
                }
            }
            11 -> {
                val filter = p1 as StoreFilter
                val activity = (target as StoreFilterActivity)
                val badge = activity.badgeDrawable
                val count = filter.categories?.size.toString()
                // The badge text is only reassigned when it differs, so three categories set it to
                // "3" once and repeated equal emissions leave it untouched.
                if (!TextUtils.equals(badge.text, count)) {
                    badge.text = count
                }
                val categories = filter.categories
                // The badge is attached only when at least one category is selected; a null or
                // empty category list detaches it from the filter button.
                if (categories != null && categories.size != 0) {
                    com.google.android.material.badge.BadgeUtils.attachBadgeDrawable(activity.badgeDrawable, activity.binding.filterButton)
                } else {
                    com.google.android.material.badge.BadgeUtils.detachBadgeDrawable(activity.badgeDrawable, activity.binding.filterButton)
                }
            }
            9 -> {
                val kala = p1 as Kala
                val fragment = (target as MainStoreFragment)
                val viewModel = fragment.viewModel
                val callback = KalaSelectionHandler(fragment, kala)
                // Deletion runs on the IO dispatcher inside viewModelScope, so it is cancelled
                // when the view model is cleared, and KalaSelectionHandler receives both the
                // fragment and the product for the result.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    DeleteProductCoroutine(viewModel, kala, callback).run()
                }
            }
            10 -> {
                val kala = p1 as Kala
                val activity = (target as ProductDefineActivity)
                // A null buyPrice or eshopPrice passes null to setText, which leaves the field
                // empty.
                activity.binding.edtBuyPrice.setText(
                    kala.buyPrice?.toString()
                )
                activity.binding.edtEshopPrice.setText(
                    kala.eshopPrice?.toString()
                )
            }
            12 -> {
                val loadStates = p1 as CombinedLoadStates
                // While the first load state is LoadState.Loading, the no-result view is left as it is.
                if (loadStates.refresh is LoadState.Loading) return kotlin.Unit
                val fragment = target as StoreSearchFragment
                val adapter = fragment.adapter
                // Once refresh is no longer Loading, an adapter with zero items shows the
                // no-result view and any other count hides it.
                if (adapter.itemCount == 0) {
                    NoResultVisibility.show(fragment.binding.noResult)
                } else {
                    NoResultVisibility.hide(fragment.binding.noResult)
                }
            }
            13 -> {
                val event = p1 as TreasuryEvent
                val isEmpty = event is TreasuryEvent.Empty
                val fragment = target as TreasuryMainFragment
                // Empty only stops the shimmer, while Amount replaces the balance text and hides
                // the shimmer instead.
                if (isEmpty) {
                    fragment.binding.shimmerLayout.stopShimmer()
                } else {
                    // TreasuryEvent subtypes other than Empty and Amount are rejected with
                    // NoWhenBranchMatchedException.
                    if (event !is TreasuryEvent.Amount) throw NoWhenBranchMatchedException()
                    val binder = fragment.binding
                    val amount = event.amount
                    // The amount is formatted by the shared NumberFormatter and inserted into the
                    // rial_ph string resource before being shown as the balance.
                    val text = fragment.getString(com.cyridex.sefaro.R.string.rial_ph, NumberFormatter.getInstance().format(amount, true))
                    binder.txtBalance.setText(text)
                    fragment.binding.shimmerLayout.hideShimmer()
                }
            }
            6 -> {
                val range = p1 as ChartRange
                val fragment = (target as ChartFragment)
                // dateFilterApplied lets the highlight be applied only once per fragment; later
                // ranges return immediately.
                if (fragment.dateFilterApplied) return kotlin.Unit
                try {
                    // A null period throws here and is caught below, so the highlight is skipped
                    // but the flag is still set.
                    val chartPeriod = fragment.viewModel.period.value!!
                    // A Daily period picks range.dailyValue as the x position; every other period
                    // uses range.defaultValue.
                    val x = if (chartPeriod == ChartPeriod.Daily) range.dailyValue else range.defaultValue
                    val chart = fragment.binding.chart
                    // Highlight the picked x value, or clear the highlight if the chart is empty
                    if (chart.data.dataSetCount <= 0) {
                        chart.highlightValue(null)
                    } else {
                        // The highlight targets data set index 0 at the chosen x, with NaN for y.
                        val highlight = com.github.mikephil.charting.highlight.Highlight(x, Float.NaN, 0)
                        chart.highlightValue(highlight)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This runs after the try block even when it failed, so a failed attempt also
                // blocks later ones.
                fragment.dateFilterApplied = true
            }
            8 -> {
                val items = p1 as List<ReportComboItem>?
                if (items.isNullOrEmpty()) return kotlin.Unit
                val fragment = target as FactorListDialogFragment
                // The adapter shows only item names, while the click listener gets the full list
                // so a clicked position maps back to its ReportComboItem.
                val adapter = ArrayAdapter(
                    fragment.requireContext(),
                    com.cyridex.sefaro.R.layout.simple_item,
                    items.map { it.name })
                fragment.binding.reportCombo.setAdapter(adapter)
                fragment.binding.reportCombo.setOnItemClickListener(
                    ReportItemClickListener(fragment, items)
                )
            }
            0 -> {
                val file = p1 as File
                val activity = (target as GoogleDriveActivity)
                val viewModel = activity.viewModel
                val id = file.id
                // Without a drive service nothing happens and loading is not set.
                if (viewModel.driveService != null) {
                    // Loading is set before the task starts; both the success and failure
                    // callbacks are registered on TaskExecutors.MAIN_THREAD.
                    viewModel.loading.setValue(true)
                    val driveService = viewModel.driveService!!
                    // DriveFileRequest runs on the drive service's executor; success and failure
                    // results go to the wrapped handlers on the main thread, the failure path
                    // getting the view model.
                    val task = com.google.android.gms.tasks.Tasks.call(driveService.executor, DriveFileRequest(driveService, id))
                    val mainThread = com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD
                    task.addOnSuccessListener(mainThread, ResultCallback(9, BoundCaseHandler(2, viewModel, activity)))
                    task.addOnFailureListener(mainThread, FailureCallback(8, viewModel))
                }
            }
            1 -> {
                val message = p1 as String?
                val activity = (target as CharacterDefineActivity)
                // The loading state is cleared before the message is shown.
                activity.showLoading(false)
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            2 -> {
                val factors = p1 as List<ProductPrice>?
                val fragment = (target as FactorInfoFragment)
                val adapter = fragment.adapter
                // The list replaces the adapter's contents; passing null clears it.
                adapter.submitList(factors)
            }
            else -> if (p1 === (target as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        }
        return kotlin.Unit
    }

    /**
     * Forwarding to invoke lets the same instance observe LiveData and react exactly as when
     * called directly.
     */
    override fun onChanged(value: Any?) = invoke(value)
}

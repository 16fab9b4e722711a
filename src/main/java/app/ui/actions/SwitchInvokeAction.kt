/*
 * Collects result and observer callbacks for many screens into one class that behaves both as a
 * `(Any?) -> Unit` function and as a LiveData `Observer`. `onChanged` forwards to `invoke`, so the
 * same instance can be passed as a callback or observed. The integer given at construction picks
 * the branch, and that branch casts both the incoming value and `target` to the types it expects.
 * It then updates the screen by finishing with a result, toggling views, adding rows, showing
 * dialogs or snackbars, or refreshing. A value or target of the wrong type throws a
 * `ClassCastException` when the callback fires.
 */
package app.ui.actions

import kotlinx.coroutines.Dispatchers
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope

import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import com.cyridex.gheyasintegrated.presentation.characters.ChooseCharacterActivity
import com.cyridex.gheyasintegrated.presentation.characters.SearchCharacterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.TaxListActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.report.remote.RemoteReportActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserDetailActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductGroupsActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductUnitsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryManagerFragment
import com.cyridex.sefaro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import app.ui.binding.NumberFormatter
import app.ui.animation.hide
import app.ui.animation.show
import app.invoicing.ui.FactorBalanceFragment
import app.report.RemoteReport
import app.report.remote.FactorListDialogFragment
import app.treasury.model.TreasuryEvent
import app.widget.FactorItemView

import kotlinx.coroutines.launch

class SwitchInvokeAction(val caseId: Int, val target: Any) : (Any?) -> Unit, androidx.lifecycle.Observer<Any?> {

    @Suppress("ReplaceManualRangeWithIndicesCalls", "ComplexMethod")
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // Returns the chosen `TarafH` to the calling activity under the "tarafH" key with
                // `RESULT_OK`, then finishes the chooser.
                val result = p1 as TarafH
                val returnIntent = Intent().apply {
                    putExtra("tarafH", result)
                }
                val activity = target as ChooseCharacterActivity
                activity.setResult(Activity.RESULT_OK, returnIntent)
                activity.finish()
            }

            1 -> {
                val uiState = p1 as androidx.paging.CombinedLoadStates
                // Updates in the LoadState.Loading state leave the no-result view as it is.
                if (uiState.refresh is androidx.paging.LoadState.Loading) return
                val fragment = target as SearchCharacterFragment
                // After a refresh completes or fails, the no-result view follows the adapter's
                // item count: zero items shows it and any other count hides it.
                if (fragment.adapter.itemCount != 0) {
                    fragment.binding.noResultView.hide()
                } else {
                    fragment.binding.noResultView.show()
                }
            }

            2 -> {
                val trsRizsanads = p1 as List<Trs_Rizsanad>
                // Each record goes to the first branch whose field is non-null, checked in the
                // order fund, bank, received cheque, paid cheque; a record with all four null adds
                // nothing. The `?.toString() != null` tests amount to null checks.
                for (trsRizsanad in trsRizsanads) {
                    when {
                        trsRizsanad.codeSandog?.toString() != null -> {
                            // Cash rows are built and added right away on the calling thread,
                            // while the other three kinds are launched on IO, so those rows may
                            // appear after cash rows that come later in the list.
                            val fragment = target as FactorBalanceFragment
                            fragment.binding.cashHeader.isGone = false
                            FactorItemView(fragment.requireContext())
                                .apply {
                                    setPrice(trsRizsanad.mablagh.toString())
                                }
                                .also {
                                    fragment.binding.fourthRow.addView(it)
                                }
                        }

                        trsRizsanad.codeBank?.toString() != null -> {
                            val fragment = target as FactorBalanceFragment
                            fragment.lifecycleScope.launch(Dispatchers.IO) {
                                fragment.addBankRow(trsRizsanad)
                            }
                        }

                        trsRizsanad.code_Check_Dar?.toString() != null -> {
                            val fragment = target as FactorBalanceFragment
                            fragment.lifecycleScope.launch(Dispatchers.IO) {
                                fragment.addReceivedChequeRow(trsRizsanad)
                            }
                        }

                        trsRizsanad.code_Check_Par?.toString() != null -> {
                            val fragment = target as FactorBalanceFragment
                            fragment.lifecycleScope.launch(Dispatchers.IO) {
                                fragment.addPaidChequeRow(trsRizsanad)
                            }
                        }
                    }
                }
            }

            3 -> {
                val taxToDelete = p1 as Tax

                val activity = target as TaxListActivity
                // Deletion happens only from the positive button; the negative button does nothing
                // beyond closing the dialog.
                MaterialAlertDialogBuilder(activity)
                    .setTitle("حذف مالیات")
                    .setMessage(R.string.sure_delete)
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        activity.deleteTax(taxToDelete)
                    }
                    .setNegativeButton(R.string.cancel) { _, _ -> }
                    .show()
            }

            4 -> {
                // the received message is not shown; a generic failure text is used instead
                p1 as String
                val fragment = target as MultipleTypeBalanceFragment
                val snack = Snackbar.make(
                    fragment.binding.root,
                    fragment.binding.root.resources.getText(R.string.operation_failed),
                    Snackbar.LENGTH_LONG
                )
                snack.show()
            }

            5 -> {
                val factor = p1 as RemoteReport
                // A new dialog fragment is created for each report and shown under the fixed tag
                // "tag".
                FactorListDialogFragment(factor)
                    .show((target as RemoteReportActivity).supportFragmentManager, "tag")
            }

            6 -> {
                val user = p1 as LUsers?

                val byteArray = user?.picThumb

                val activity = target as UserDetailActivity
                // A null user and a user with no thumbnail both get the placeholder drawable;
                // otherwise the full byte array is decoded. `decodeByteArray` returns null for
                // undecodable bytes, which leaves the image view empty.
                if (byteArray == null) {
                    activity.binding.avatarImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.abra_padded))
                } else {
                    activity.binding.avatarImage
                        .setImageBitmap(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size))
                }
            }

            7 -> {
                val message = p1 as String
                val activity = target as ProductGroupsActivity
                // The dialog has no buttons, so it closes only through cancelling it.
                AlertDialog.Builder(activity)
                    .setTitle(R.string.error)
                    .setMessage(message)
                    .show()
            }

            8 -> {
                // A null error falls back to a fixed text so the snackbar always has a message.
                val error = p1 as String?
                Snackbar.make(
                    (target as ProductUnitsActivity).binding.root,
                    error ?: "خطا",
                    Snackbar.LENGTH_LONG
                ).show()
            }

            9 -> {
                val inputValidation = p1 as Boolean
                (target as TreasuryAddArticleActivity).binding.saveButton.isEnabled = inputValidation
            }

            10 -> {
                val it = p1 as TreasuryEvent

                // `Empty` only stops the shimmer; `Amount` writes the formatted amount into the
                // `rial_ph` string and then hides the shimmer. Any other event type throws.
                if (it is TreasuryEvent.Empty) {
                    val fragment = target as TreasuryMainFragment
                    fragment.binding.bottomShimmer.stopShimmer()
                } else if (it is TreasuryEvent.Amount) {
                    val fragment = target as TreasuryMainFragment
                    fragment.binding.bottomText
                        .text = fragment.getString(R.string.rial_ph, NumberFormatter.getInstance().format(it.amount, true))
                    fragment.binding.bottomShimmer.hideShimmer()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Expects a pair whose first element is a Boolean success flag. On success the
                // list is refreshed; on failure the second element is shown as the snackbar text,
                // and that cast throws if it is null or not a `CharSequence`.
                val (it, error) = p1 as Pair<*, *>
                if (it as Boolean) {
                    (target as TreasuryManagerFragment).viewModel.refresh()
                } else {
                    Snackbar.make(
                        (target as TreasuryManagerFragment).binding.root,
                        error as CharSequence,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Lets the same instance be registered as a LiveData observer, with each new value going
     * through the same `caseId` dispatch as a direct call.
     */
    override fun onChanged(value: Any?) = invoke(value)
}

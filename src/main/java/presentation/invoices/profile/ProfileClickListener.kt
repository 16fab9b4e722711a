/*
 * Handles clicks for many unrelated screens through one View.OnClickListener, with the integer
 * action code fixed at construction choosing the behaviour. Each branch casts target to the one
 * screen type that code expects and then works through that screen's view model, result launcher
 * or navigation, so a mismatched pair of action and target throws ClassCastException on click.
 * Most branches follow a few patterns: launching another activity with extras taken from a view
 * model, opening the dialer, closing or finishing a screen with a result, or changing view model
 * state. Codes 0 to 19 each have their own branch, and any other code treats target as a
 * DetailsAdapter.UserDetailDrawer and toggles its details view. The listener keeps no state beyond
 * its two constructor values.
 */
package presentation.invoices.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.DatabaseUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import app.database.DatabaseHelper
import app.invoicing.ui.FactorDetailFragment
import app.report.remote.FactorListDialogFragment
import app.report.remote.ReportDownloadState
import app.report.remote.SaveReportCoroutine
import app.ui.list.DetailsAdapter
import app.model.DiscountType
import app.model.FactorType
import com.cyridex.gheyasintegrated.presentation.BarcodeScannerActivity
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.DefineProductCategoryActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.InvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.ProductDiscountActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ShopFilterActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.TaxDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.EditProductFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.prices
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.selectedPrice
import com.cyridex.gheyasintegrated.presentation.settings.RegisterPhoneFragment
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity
import com.cyridex.gheyasintegrated.presentation.store.ChooseMultipleProductsActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreFilterActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreSearchFragment
import com.cyridex.gheyasintegrated.presentation.treasury.CashPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequePaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryFilterActivity
import com.cyridex.sefaro.R
import com.google.android.material.snackbar.Snackbar
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment
import android.telephony.PhoneNumberUtils
import androidx.navigation.Navigation
import java.io.Serializable

/**
 * action selects the branch in onClick, and target must be an instance of the type that branch
 * casts to; both stay the same for the listener's whole life.
 */
class ProfileClickListener(
    val action: Int,
    val target: Any,
) : View.OnClickListener {
    /**
     * v is never read, so only action and target decide what a click does.
     */
    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                (target as DefineProductCategoryActivity).let {
                    val intent = Intent(it, ChooseMultipleProductsActivity::class.java)
                    val products = it.viewModel.products.value
                    // The codes of the products already in the list go out as a LongArray so the
                    // chooser can mark them; with no list value an empty array is sent instead of
                    // null, e.g. products with codes 5 and 9 give [5, 9].
                    val selected: Serializable = products?.map { it.code }?.toLongArray() ?: longArrayOf()
                    intent.putExtra("selected", selected)
                    // The chosen products come back through the activity's own resultLauncher, so
                    // the handling of that result is in DefineProductCategoryActivity.
                    it.resultLauncher.launch(intent, null)
                }
            }

            2 -> {
                val dial = Intent(Intent.ACTION_DIAL)
                // A missing party or mobile number yields an empty string, so the dialer still
                // opens with "tel:" and no number.
                val tel = (target as FactorDetailFragment).activity.viewModel.taraf.value?.mobileNo ?: ""
                // ACTION_DIAL only fills in the dialer and places no call, so no call permission
                // is needed.
                dial.data = Uri.parse("tel:$tel")
                target.startActivity(dial)
            }

            // The new buy invoice is opened by the fragment's openNewInvoice, using the intent
            // that FactorType.BuyFactor builds.
            3 -> {
                (target as InvoicesFragment).apply { openNewInvoice(FactorType.BuyFactor.createIntent(requireContext())) }
            }

            4 -> {
                (target as ManageInvoicesFragment).run {
                    // The current filter goes to ShopFilterActivity so it opens pre-filled, and
                    // the edited filter returns through the fragment's launcher.
                    this.launcher.launch(Intent(requireContext(), ShopFilterActivity::class.java).apply { putExtra("filter", viewModel.filter.value) }, null)
                }
            }

            // postValue delivers the change on a later main-thread pass, so observers see
            // DiscountType.Price only after this click has returned.
            5 -> {
                (target as ProductDiscountActivity).apply { viewModel.discountType.postValue(DiscountType.Price) }
            }

            // Closing through the back dispatcher runs any back callbacks the activity registered,
            // just as a system back press would.
            6 -> {
                (target as TaxDetailActivity).onBackPressedDispatcher.onBackPressed()
            }

            7 -> {
                (target as EditProductFragment).run {
                    // The selected price is taken out and put back at the end only when kept, so
                    // an edited price moves to the end of the list.
                    val prices = viewModel.prices
                    val selectedPrice = viewModel.selectedPrice
                    prices.d()?.remove(selectedPrice.d())
                    // A price with a zero count is dropped from the list
                    if (selectedPrice.d()?.count != 0.0) {
                        // selectedPrice must hold a value whenever this branch runs, because the
                        // !! here relies on it.
                        prices.k(prices.d()?.apply { add(selectedPrice.d()!!) })
                    }
                    // Once the list is updated the edit screen pops itself, returning to the
                    // previous navigation destination.
                    NavHostFragment.findNavController(this).popBackStack()
                }
            }

            8 -> {
                (target as FactorRegisterFragment).registerFactor()
            }

            9 -> {
                (target as MultipleTypeBalanceFragment).run {
                    // The cheque screen receives the invoice type, the amount paid so far, the
                    // remaining amount and the party, and its result returns through
                    // chequeResultLauncher.
                    chequeResultLauncher.launch(
                        Intent(requireContext(), ChequePaymentActivity::class.java).apply {
                            putExtra("trsType", viewModel.invoiceType.d())
                            putExtra("sum", viewModel.paidAmount.value)
                            putExtra("remained", viewModel.remainingAmount.d())
                            putExtra("tarafH", viewModel.tarafH.value)
                        },
                        null,
                    )
                }
            }

            10 -> {
                (target as FactorListDialogFragment).run {
                    // Storage permissions are only checked on Android 10 (Q) and below; newer
                    // versions go straight to the save.
                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
                        val perms =
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            )
                        val permissionsToRequest: MutableList<String?> = java.util.ArrayList()
                        // Only permissions not yet granted are collected, so when both are already
                        // granted no request dialog appears.
                        for (perm in perms) {
                            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), perm) != PackageManager.PERMISSION_GRANTED) {
                                permissionsToRequest.add(perm)
                            }
                        }

                        if (!permissionsToRequest.isEmpty()) {
                            // 101 is the request code handed back to the activity's permission
                            // result callback; the request is not awaited, so the save below
                            // starts at once.
                            androidx.core.app.ActivityCompat.requestPermissions(
                                requireActivity(),
                                permissionsToRequest.toTypedArray<String?>(),
                                101,
                            )
                        }
                    }
                    val model = viewModel
                    val context = requireContext()
                    val report = remoteReport
                    // Update the report's state, then save it in the background
                    val state = model.stateFlow.value[report] ?: ReportDownloadState(report)
                    // A new map is assigned rather than the old one changed, so the flow emits and
                    // observers see the report as downloading with indeterminate progress; a
                    // report with no entry starts from a fresh ReportDownloadState.
                    model.stateFlow.value =
                        model.stateFlow.value + (report to state.copy(isDownloading = true, isIndeterminate = true, isCompleted = false))
                    // The save runs on the IO dispatcher in the view model's scope, so it keeps
                    // going after this dialog is dismissed on the next line.
                    model.viewModelScope.launch(Dispatchers.IO) { SaveReportCoroutine(model, report, context)() }
                    dismiss()
                }
            }

            11 -> {
                (target as RegisterPhoneFragment).run {
                    // normalizeNumber drops formatting characters, so input with nothing dialable
                    // becomes empty and is rejected, e.g. "(--)" gives "".
                    if (PhoneNumberUtils.normalizeNumber(binding.phoneInput.text.toString()).isEmpty()) {
                        binding.phoneLayout.setErrorEnabled(true)
                        binding.phoneLayout.error = getString(R.string.bad_phone)
                    } else {
                        // sqlEscapeString quotes the raw input and doubles any single quote, e.g.
                        // a'b becomes 'a''b', so the text cannot close the SQL literal early.
                        DatabaseHelper.getInstance(requireContext()).executeQuery(
                            "UPDATE LUsers set UserTelNo = " + DatabaseUtils.sqlEscapeString(binding.phoneInput.text.toString()),
                        )
                        val bundle = Bundle()
                        // The empty bundle passes no arguments to the SMS validation code
                        // destination.
                        Navigation.findNavController(binding.rootLayout).navigate(R.id.action_registerPhoneFragment_to_smsValidationCodeFragment, bundle, null, null)
                    }
                }
            }

            // The picker dialog is opened with the "user" key.
            12 -> {
                (target as UserEditActivity).showPickerDialog("user")
            }

            13 -> {
                (target as ChooseMultipleProductsActivity).run {
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            14 -> {
                (target as ProductDefineActivity).run {
                    // The thumbnail is cleared on the product held in kala, and the views swap so
                    // that the add-image button replaces the image preview.
                    viewModel.kala.k(viewModel.kala.d()?.apply { picThumb = null })
                    binding.productImageLayout.visibility = View.GONE
                    binding.addImage.visibility = View.VISIBLE
                }
            }

            15 -> {
                // The filter goes back under the same "filter" key used when filters are passed
                // in, with RESULT_OK, and the activity then closes.
                val result = Intent()
                (target as StoreFilterActivity).run {
                    setResult(Activity.RESULT_OK, result.putExtra("filter", viewModel.filter.value))
                    finish()
                }
            }

            16 -> {
                (target as StoreSearchFragment).run {
                    // Scanning runs in BarcodeScannerActivity, and the scanned result comes back
                    // through cameraLauncher.
                    cameraLauncher.launch(
                        Intent(requireContext(), BarcodeScannerActivity::class.java),
                        null,
                    )
                }
            }

            17 -> {
                (target as CashPaymentActivity).run {
                    // When amount has a value, its toString text is written into the input; a null
                    // amount leaves the input as it was.
                    viewModel.amount.value?.apply {
                        binding.amountInput.setText(
                            toString(),
                        )
                    }
                }
            }

            19 -> {
                (target as TreasuryFilterActivity).run {
                    // RESULT_CANCELED is set with no data intent, so the caller receives no filter
                    // back.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }

            18 -> {
                (target as TreasuryAddArticleActivity).run {
                    onBackPressedDispatcher.onBackPressed()
                }
            }

            0 -> {
                (target as CharacterDetailActivity).run {
                    // The dialer opens only when a mobile number exists; otherwise a Snackbar
                    // reports that no phone number is recorded for this person.
                    if (viewModel.tarafH.value?.mobileNo != null) {
                        val dial = Intent(Intent.ACTION_DIAL)
                        val tel = viewModel.tarafH.value?.mobileNo
                        dial.data = Uri.parse("tel:$tel")
                        startActivity(dial)
                    } else {
                        // A duration of 0 is the value of Snackbar.LENGTH_LONG.
                        Snackbar.make(
                            binding.root,
                            "برای این شخص تلفن تماسی ثبت نشده است",
                            0,
                        ).show()
                    }
                }
            }

            else -> {
                (target as DetailsAdapter.UserDetailDrawer).run {
                    // Each click flips details between visible and gone; a view that is INVISIBLE
                    // becomes VISIBLE.
                    if (details.getVisibility() == View.VISIBLE) {
                        details.setVisibility(View.GONE)
                    } else {
                        details.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }
}

/*
 * Routes click events from many screens through one listener class: the integer type picks a
 * branch, and the target is cast to the class that branch expects. Each branch reads or drives
 * state on that target. Examples are toggling the invoices header, exporting a PDF from the
 * page-type dialog, opening that dialog from an invoice's detail screen, validating a product
 * form, confirming a product delete, deleting a bank account and copying signature hashes to the
 * clipboard. Longer work is started in view model scopes on Dispatchers.IO, so the click returns
 * at once.
 */
package presentation.invoices.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.animation.ExpandCollapseUtils
import app.handlers.ResultCallback
import app.invoicing.ui.ChoosePdfTypeDialog
import com.cyridex.gheyasintegrated.app.ui.ActionDispatcher
import app.ui.actions.DeferredActionCallback
import app.ui.actions.DispatchCallback
import app.ui.callbacks.ActionHandler
import app.util.AppWrapper
import app.ui.navigation.NavHelper
import com.cyridex.gheyasintegrated.presentation.invoicing.FactorDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.settings.BackUp
import com.cyridex.gheyasintegrated.presentation.settings.DevToolsActivity
import com.cyridex.gheyasintegrated.presentation.settings.GeneralUseWebViewActivity
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.gheyasintegrated.presentation.settings.WorkStatesActivity
import com.cyridex.gheyasintegrated.presentation.settings.component.AttachView
import com.cyridex.gheyasintegrated.presentation.settings.viewmodel.WorkStatesActivityViewModel
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import app.store.viewmodel.insertKala
import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreSearchFragment
import com.cyridex.gheyasintegrated.presentation.treasury.BankDetailActivity
import com.cyridex.gheyasintegrated.presentation.treasury.ChequePaymentActivity
import app.treasury.ui.BankDetailSnackbarObserver
import com.cyridex.gheyasintegrated.store.ui.ProductDeleteListener
import com.cyridex.sefaro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The caller must pair type with a matching target; a mismatched pair fails with
 * ClassCastException only when the view is clicked, not when the listener is created.
 */
class ViewClickListener(
    val type: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val f = target as CharacterInvoicesFragment
                // The current visibility decides the direction, so repeated clicks alternate
                // between collapsing and expanding, and the icon rotation flips with each click to
                // match.
                if (f.binding.contentLayout.visibility == View.VISIBLE) {
                    ExpandCollapseUtils.collapse(f.binding.contentLayout)
                } else {
                    ExpandCollapseUtils.expand(f.binding.contentLayout)
                }

                NavHelper.toggleRotation(f.binding.iconImage)

            }
            1 -> {
                val d = target as ChoosePdfTypeDialog
                // Helper to create PageTypeView and attach to PDF printer
                fun createPdf(
                    mode: Int,
                ) {
                    // The page view is built from the dialog's selected page type, which must be
                    // set. Its own page size and margin then feed the export, and mode only
                    // chooses which completion callback the exporter receives.
                    val printer = ChoosePdfTypeDialog.PageTypeViewFactory
                        .createPageView(d.selectedPageType.value!!, d.requireContext())
                    val parcel = printer.getPageSize()
                    val margin = printer.getMargin()
                    when (mode) {
                        1 -> {
                            printer.exportPdf(
                                d.factor,
                                d.productPrices,
                                parcel,
                                margin,
                                ResultCallback(10, printer)
                            )
                        }

                        2 -> {
                            printer.exportPdf(
                                d.factor,
                                d.productPrices,
                                parcel,
                                margin,
                                ActionHandler(6, printer)
                            )
                        }
                    }
                }
                // Index 1 and 2 both export a PDF but with different callbacks, 3 hands the chosen
                // type to onTypeSelected without exporting, and any other index does nothing
                // before the dialog closes.
                when (d.selectedPageIndex) {
                    1 -> createPdf(1)
                    2 -> createPdf(2)
                    3 -> d.onTypeSelected?.invoke(d.selectedPageType.value!!)
                }
                // Dismissed on every path, including an index that matched no branch.
                d.dismiss()
            }
            2 -> {
                val f = target as FactorDetailActivity
                // Both the invoice and its items must already be loaded, or these assertions
                // throw.
                val factor = f.viewModel.factor.value!!
                val items = f.viewModel.items.value!!
                // Opening with selectedPageIndex 1 means that, unless the dialog changes its
                // index, a type-1 click on it takes the first export path in createPdf.
                ChoosePdfTypeDialog(
                    factor = factor,
                    productPrices = items,
                    selectedPageIndex = 1
                ).show(f.supportFragmentManager, "")

            }
            3 -> {
                val rf = target as FactorRegisterFragment
                rf.f0()

            }
            4 -> {
                val h = target as BackUp
                h.finish()
            }
            5 -> {
                val h = target as DevToolsActivity
                val clipboard = h.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Package name and package manager come from this wrapper around the activity
                // rather than from the activity itself.
                val context:Context= AppWrapper(h)

                val hashList = mutableListOf<String>()

                try {
                    val packageName = context.packageName
                    // Retrieve all signatures
                    val signatures = context.packageManager
                        .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                        .signatures!!

                    // Each signature is turned into its character string and hashed together with
                    // the package name; a null hash is skipped, so the list can be shorter than
                    // the signature count.
                    for (signature in signatures) {
                        // Get the hex string of the signature bytes

                        val flags = AppWrapper.Hashing.defaultFlags
                        val sigHex = signature.toCharsString()
                        AppWrapper.Hashing.shortHash(packageName, sigHex)
                            ?.let { hashList.add(String.format("%s", it)) }


                    }
                } catch (e: Exception) {
                    // Any failure, including a null signatures array, is only logged, and the
                    // hashes gathered so far are still copied below.
                    Log.e(
                        "a",
                        "Package not found",
                        e
                    )
                }
                
                // The list's toString form is copied, so two hashes give text like [h1, h2] and a
                // total failure gives [].
                val clip=ClipData.newPlainText("abraSignatureHash",hashList.toString())
                clipboard.setPrimaryClip(clip)

            }
            6 -> {
                val h = target as SettingsActivity
                val intent = Intent(h, GeneralUseWebViewActivity::class.java)
                h.startActivity(intent)
            }
            7 -> {
                val h = target as StoreEditActivity
                h.onBackPressed()
            }
            8 -> {
                val h = target as WorkStatesActivity
                val vm = h.viewModel
                vm.enqueue(WorkStatesActivityViewModel.TestWorkFail::class.java)
            }
            9 -> {
                val view = target as AttachView
                // Does nothing when no onAttach handler is set.
                view.onAttach?.invoke()
            }
            10 -> {
                val h = target as ProductDefineActivity
                val binding = h.binding

                // Every field is checked instead of stopping at the first empty one, so all
                // missing fields show their errors together, and a filled field has its old error
                // cleared.
                var check = true
                if (binding.economicCodeInput.text.isNullOrEmpty()) {
                    binding.addressLayout.error = h.getString(R.string.field_error)
                    check = false
                } else {
                    binding.addressLayout.error = null
                }
                if (binding.nationalIdInput.text.isNullOrEmpty()) {
                    binding.phoneLayout.error = h.getString(R.string.field_error)
                    check = false
                } else {
                    binding.phoneLayout.error = null
                }
                if (binding.addressInput.text.isNullOrEmpty()) {
                    binding.nationalIdLayout.error = h.getString(R.string.field_error)
                    check = false
                } else {
                    binding.nationalIdLayout.error = null
                }
                if (binding.phoneInput.text.isNullOrEmpty()) {
                    binding.nameLayout.error = h.getString(R.string.field_error)
                    check = false
                } else {
                    binding.nameLayout.error = null
                }
                // Only a fully filled form is saved. The loaded product, if any, gets
                // setCanSale(true) and setIsInEshop(true) before insertKala runs on the IO
                // dispatcher with the two callbacks built here.
                if (check) {
                    h.viewModel.apply {
                        val deferredCallback=DeferredActionCallback(4,h)
                        val dispatchCallback=DispatchCallback(6,h)
                        kala.value?.setCanSale(true)
                        kala.value?.setIsInEshop(true)
                        viewModelScope.launch(Dispatchers.IO) {
                            insertKala(deferredCallback, dispatchCallback)
                        }
                    }
                }
            }
            11 -> {
                val h = target as ProductDescriptionActivity
                // The click itself only asks; the delete is left to ProductDeleteListener on the
                // positive button.
                val dialogBuilder = MaterialAlertDialogBuilder(h)
                dialogBuilder.setTitle(h.getString(R.string.delete_product))
                dialogBuilder.setMessage(h.getString(R.string.ask_delete_product_message))
                dialogBuilder.setPositiveButton(
                    h.getString(R.string.delete),
                    ProductDeleteListener(h)
                )
                dialogBuilder.setNegativeButton(h.getString(R.string.cancel), CancelClickListener())
                dialogBuilder.show()
            }
            12 -> {
                val h = target as StoreSearchFragment
                // If the fragment is detached, activity is null and the click does nothing.
                h.activity?.onBackPressedDispatcher?.onBackPressed()

            }
            13 -> {
                val h = target as BankDetailActivity
                val bank = h.viewModel
                val deferredCallback=DeferredActionCallback(5,h)
                val snackbarObserver = BankDetailSnackbarObserver(v,h)
                // deleteBank runs on the IO dispatcher in the view model's scope, so it is
                // cancelled along with the view model. The lambda defers to the callback built
                // above, and the observer receives the clicked view.
                bank.viewModelScope.launch(Dispatchers.IO) {
                    bank.deleteBank({ deferredCallback() }, snackbarObserver)
                }
            }
            14 -> {
                val h = target as ChequePaymentActivity
                h.onBackPressedDispatcher.onBackPressed()

            }
            else -> {
                // Every type outside 0 to 14 lands here, so its target must be an
                // ActionDispatcher.
                val h = target as ActionDispatcher
                h.dispatch()
            }

        }
    }

}

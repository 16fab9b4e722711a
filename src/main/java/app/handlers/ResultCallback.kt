/*
 * Routes text input, barcode scans, list clicks, activity results, module selection, task success
 * and finished files into one class, where kind and target decide which screen handles them. Each
 * method casts target to the screen it serves, so the creator must pair each kind with the
 * matching target type. Activity results act only on RESULT_OK with non-null data, and numeric
 * text goes through parseDoubleLoose before it reaches view-model objects.
 */
package app.handlers

import android.content.Intent

import androidx.core.content.FileProvider

import androidx.activity.result.ActivityResult as ActivityOutcome
import androidx.activity.result.ActivityResultCallback

import app.treasury.model.TreasuryArticle
import com.example.fullmodulelist.FullModuleItemListModel
import com.example.fullmodulelist.ModuleListFragment as FullModuleListDialog
import com.example.fullmodulelist.ModuleSelectListener as ModuleSelectionListener
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.EditProductFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.SelectProductsViaBarcodeScanner
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import com.cyridex.gheyasintegrated.presentation.settings.SmsRegistrationMainActivity
import com.cyridex.gheyasintegrated.presentation.store.AddProductGroupActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDescriptionActivity
import com.cyridex.gheyasintegrated.presentation.treasury.CashPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers

import app.ui.FileCallback as FileReadyListener
import app.ui.ValueCallback


import callback.ItemCallback as ItemClickListener

import app.helpers.parseDoubleLoose

import app.invoice.BaseDocumentPrinter as PdfReportOpener

import kotlinx.coroutines.launch

import com.journeyapps.barcodescanner.BarcodeCallback as BarcodeProcessor
import com.journeyapps.barcodescanner.BarcodeResult as ScanResult


import com.google.android.gms.tasks.OnSuccessListener

import java.io.File

class ResultCallback(
    val kind: Int,
    val target: Any
) : ValueCallback, BarcodeProcessor, ItemClickListener,
    ActivityResultCallback<ActivityOutcome>, ModuleSelectionListener, OnSuccessListener<Any?>, FileReadyListener {

    /**
     * Any clicked item opens SMS registration; the item itself is never read.
     */
    override fun onClick(item: Any?) {
        val activity = target as SettingsActivity
        activity.startActivity(Intent(activity, SmsRegistrationMainActivity::class.java))
    }

    /**
     * Kind 1 sets a discount on the current product price, and every other kind sets the amount on
     * the current transaction. Both skip silently when the LiveData holds null, but text must be
     * non-null or the !! throws.
     */
    override fun invoke(text: String?) {
        when (kind) {
            1 -> {
                val price = (target as EditProductFragment).viewModel.productPrice.value
                if (price != null) {
                    price.setDiscount(parseDoubleLoose(text!!))
                }
            }

            else -> {
                val rizsanad = (target as CashPaymentActivity).viewModel.transaction.value
                if (rizsanad != null) {
                    rizsanad.setMablagh(parseDoubleLoose(text!!))
                }
            }
        }
    }

    override fun onActivityResult(result: ActivityOutcome) {
        val outcome = result as ActivityOutcome
        when (kind) {
            4 -> {
                // -1 is RESULT_OK
                if (outcome.resultCode == -1) {
                    val data = outcome.data
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null && extras.getIntArray("selected") != null) {
                            (target as AddProductGroupActivity).viewModel
                        }
                    }
                }
            }

            // Kind 5 takes the chosen Kala from the obj extra and updates the product named by
            // this screen's kalaId extra with that Kala's code as a Long.
            5 -> {
                if (outcome.resultCode == -1) {
                    val data = outcome.data
                    if (data != null) {
                        val extras = data.extras
                        if (extras != null) {
                            val serializable = extras.getSerializable("obj")
                            if (serializable != null) {
                                val activity = target as ProductDescriptionActivity
                                val viewModel = activity.viewModel
                                val code: Number = (serializable as Kala).code
                                val longValue = code.toLong()
                                // kalaId is null when the launching intent lacks the extra, and it
                                // is passed on unchanged.
                                val kalaId = activity.intent.getStringExtra("kalaId")
                                // The update runs on the IO dispatcher and is cancelled along with
                                // the view model's scope.
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    viewModel.updateKala(longValue, kalaId)
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // The default kind appends the returned TreasuryArticle to the current list and
                // then recomputes the sum.
                if (outcome.resultCode == -1) {
                    val data = outcome.data
                    if (data != null) {
                        val serializableExtra = data.getSerializableExtra("data")
                        if (serializableExtra != null) {
                            val activity = target as TreasuryAddArticleActivity
                            val articles = activity.viewModel.articles
                            // articles must already hold a list, or the !! throws.
                            val current = activity.viewModel.articles.value!!
                            current.add(serializableExtra as TreasuryArticle)
                            // Adding to the list does not notify observers by itself; setting the
                            // same list again does.
                            articles.setValue(current)
                            activity.viewModel.updateSum()
                        }
                    }
                }
            }
        }
    }

    override fun barcodeResult(result: ScanResult) {
        val barcode = result.result
        val text = barcode.text
        if (text != null) {
            val activity = target as SelectProductsViaBarcodeScanner
            // Comparing with the last code means a barcode held in front of the camera is handled
            // once, until a different code is read.
            if (text != activity.lastBarcode) {
                activity.lastBarcode = barcode.text
                println("NEW BARCODE FOUND")
                activity.handleNewBarcode()
                TODO()
            }
        }
    }

    override fun onSelect(model: FullModuleItemListModel) {
        val dialog = target as FullModuleListDialog
        val listener = dialog.selectListener
        // Without a listener nothing happens and the dialog stays open. With one, the selection is
        // forwarded, then the dialog is dismissed.
        if (listener != null) {
            listener.onSelect(model)
            dialog.dismiss()
            // Clears the shared static reference so it no longer points at the dismissed dialog.
            FullModuleListDialog.instance = null
        }
    }

    override fun onFile(file: File) {
        val opener = target as PdfReportOpener
        val intent = Intent("android.intent.action.VIEW")
        val context = opener.context
        // The authority packageName + ".fileprovider" must match the provider the app declares, or
        // getUriForFile throws.
        intent.setDataAndType(
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file),
            "application/pdf"
        )
        // grant the viewer read access to the file
        intent.addFlags(1)
        // context is the opener's context, and a viewer for application/pdf must exist to handle
        // the VIEW intent.
        context.startActivity(intent)
    }

    /**
     * Target must be a one-argument function, and the task result is passed to it unchanged.
     */
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit).invoke(result)
    }
}

/**
 * Maps lastBarcode onto the activity's scannedCode, so the scan handler and the status display
 * read and write one stored value.
 */
private var SelectProductsViaBarcodeScanner.lastBarcode: String
    get() = scannedCode
    set(value) {
        scannedCode = value
    }

/** Shows the code just read under the camera preview. */
private fun SelectProductsViaBarcodeScanner.handleNewBarcode() {
    binding.barcodeView.setStatusText(scannedCode)
}

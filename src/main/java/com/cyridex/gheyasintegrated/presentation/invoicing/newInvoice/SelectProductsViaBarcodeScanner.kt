/*
 * Decodes barcodes from the camera without stopping and adds the first product in the shared
 * ListViewModel whose barcode matches a newly read code; the list's item callback also adds
 * products. scannedCode is shared by the decode callback and a timer thread that clears it every
 * second, and that clearing is what lets the same barcode be added again. The camera follows
 * onResume and onPause, and the timer lives from onViewCreated to onDestroyView.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice

import app.callbacks2.ListViewModel
import app.callbacks2.SelectProductsViaBarcodeScannerBase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BarcodeScannerBaseBinding as ScannerBinding
import app.ui.shop.ProductPriceDiffCallback
import app.ui.shop.ProductPriceAdapter
import app.invoicing.ui.ListenerAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.sefaro.R
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import java.util.Timer
import java.util.TimerTask

class SelectProductsViaBarcodeScanner : SelectProductsViaBarcodeScannerBase() {
    val viewModel: ListViewModel by navGraphViewModels(R.id.new_invoice_nav) { defaultViewModelProviderFactory }
    lateinit var binding: ScannerBinding

    init {
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { }
    }

    @Volatile
    var scannedCode: String = ""

    private var clearScanTimer: Timer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ScannerBinding>(inflater, R.layout.activity_select_products_via_barcode_scanner, container, false)
        this.binding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops camera decoding while the screen is not in the foreground; onResume starts it
        // again.
        binding.barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // QR codes and EAN/UPC product barcodes, with their extensions, are decoded.
        val formats = listOf(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.UPC_EAN_EXTENSION)
        binding.barcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(formats)
        binding.barcodeView.initializeFromIntent(requireActivity().intent)
        // Continuous mode calls the callback for every decoded frame, so one barcode held in view
        // is reported many times.
        binding.barcodeView.decodeContinuous(barcodeCallback)
        binding.barcodeView.setStatusText(getString(R.string.scan_barcode))
        com.google.zxing.client.android.BeepManager(requireActivity()).isVibrateEnabled = true

        binding.list1.layoutManager = LinearLayoutManager(requireContext())
        viewModel.invoiceInfo.value
        binding.list1.adapter = ProductPriceAdapter(
                viewModel.products.value,
                ListenerAdapter(3, this),
                { item ->
                    viewModel.addProduct(item as ProductPrice)
                },
        )

        // The first clear runs after one second, then one runs every second, whenever the code was
        // read. For example, a code read at 0.3 s is forgotten at 1.0 s, so a repeat may be added
        // almost at once or up to a second later.
        clearScanTimer = Timer().apply { schedule(ClearScanInputTask(), 1000, 1000) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Timer threads are not daemon threads, so without cancel this thread would keep running
        // after the view is gone.
        clearScanTimer?.cancel()
        clearScanTimer = null
    }

    /**
     * Property initializers run at construction, so this is set before onViewCreated passes it to
     * decodeContinuous.
     */
    private val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            if(result.text == scannedCode) {
                return
            }
            // The code is kept even when no product matches, so an unknown code is also ignored
            // until the next clear, and it stays as the status text.
            scannedCode = result.text
            binding.barcodeView.setStatusText(scannedCode)
            // Throws if products has no value yet. Only the first product with this barcode is
            // added, because return ends the search.
            viewModel.products.value!!.forEach { productPrice ->
                if (productPrice.barcode == scannedCode) {
                    // scannedCode is kept on a match, so the same code is not added again
                    // until it is cleared.
                    binding.barcodeView.setStatusText(getString(R.string.scan_barcode))
                    viewModel.addProduct(productPrice)
                    return
                }
            }
        }
    }

    // Forgets the last scanned code so the same barcode can be scanned again
    private inner class ClearScanInputTask : TimerTask() {
        /**
         * Runs on the timer thread, not the main thread, and writes only the volatile field.
         */
        override fun run() {
            scannedCode = ""
        }
    }
}

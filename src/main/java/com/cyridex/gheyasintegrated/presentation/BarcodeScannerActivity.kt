package com.cyridex.gheyasintegrated.presentation

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.ui.binding.BarcodeScannerBinding
import app.ui.callbacks.ActionHandler
import app.ui.callbacks.ResultHandler
import com.cyridex.sefaro.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory

class BarcodeScannerActivity : BackupActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: BarcodeScannerBinding

    val barcodeCallback = ResultHandler(DEFAULT_CODE, this)

    /**
     * Call only after onCreate has assigned binding. The decoder accepts only QR_CODE, the UPC/EAN
     * product formats and UPC_EAN_EXTENSION, so any other barcode format is not decoded.
     */
    fun startScanner() {
        // کدهایی که میخواهیم دستگاه شناسایی کند
        val desiredBarcodeFormats: Collection<BarcodeFormat> =
            listOf(
                BarcodeFormat.QR_CODE,
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E,
                BarcodeFormat.EAN_13,
                BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_EAN_EXTENSION
            )

        // ست کردن کدهای موردنظر در ویو اسکنر
        binding.barcodeView.getBarcodeView().decoderFactory = DefaultDecoderFactory(desiredBarcodeFormats)

        // تنظیم اسکنر از روی intent
        binding.barcodeView.initializeFromIntent(intent)

        // تصمیم دادن به این که بعد از اسکن یعنی onResult صدا زده شود
        val scannerView = binding.barcodeView
        scannerView.decodeContinuous(barcodeCallback)

        // ست کردن متن راهنما در ویو
        binding.barcodeView.setStatusText(getString(R.string.scan_barcode))

        // beep is a local, so nothing here holds a reference to it after startScanner returns.
        val beep = BeepManager(this)
        beep.isVibrateEnabled = true
    }

    /**
     * registerForActivityResult must run before the activity is started, so the launcher is
     * created as a field rather than later.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ActionHandler(DEFAULT_CODE, this)::onActivityResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ایجاد ریشه view
        binding = DataBindingUtil.setContentView(this, R.layout.activity_barcode_scanner)

        // The scanner starts here only if camera permission is already held. Otherwise the grant
        // result goes to the ActionHandler registered with permissionLauncher.
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            startScanner()

        } else {

            permissionLauncher.launch(Manifest.permission.CAMERA, null)

        }
    }

    fun handlePermissionResult() {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startScanner()
        }
    }

    override fun onPause() {
        super.onPause()
        // binding is always assigned here, because onCreate runs before onResume and onPause.
        binding.barcodeView.barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.barcodeView.barcodeView.resume()
    }
}

/*
 * One callback object that serves several Activity/dialog screens through four listener
 * interfaces. The kind and target fixed at construction decide which screen it acts on. Every
 * callback casts target to the type it expects, so the creator must pair the target with the
 * interface it registers the instance for. A mismatched target throws ClassCastException. Only
 * onActivityResult branches on kind; onClick, onItemClick and onFile always use their single
 * target type.
 */
package app.ui.callbacks

import app.ui.actions.refreshArticles
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.example.fullmodulelist.FullModuleItemListModel
import com.example.fullmodulelist.ModuleListFragment as FullModuleListDialog
import com.example.fullmodulelist.ModuleClickListener as OnModuleSelectedListener
import com.cyridex.gheyasintegrated.presentation.BarcodeScannerActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.SelectProductsViaBarcodeScanner
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.sefaro.R
import java.io.File
import app.backup.RateUsDialog as BackupActivity
import app.ui.FileCallback as FileReadyListener
import app.invoice.BaseDocumentPrinter
import app.treasury.model.TreasuryArticle
/**
 * kind selects the onActivityResult branch, and target is the screen the callbacks act on.
 */
class ActionHandler(@JvmField val kind: Int, @JvmField val target: Any?) : ActivityResultCallback<Any?>, callback.ItemCallback, OnModuleSelectedListener, FileReadyListener {

    /**
     * The click argument is ignored. The write-storage permission is checked only on API level 29
     * and below; newer levels open backup management straight away.
     */
    override fun onClick(o: Any?) {

        val b = target as SettingsActivity
        val i = Build.VERSION.SDK_INT
        if (i <= 29) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(b, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                b.startActivity(Intent(b, BackupManagement::class.java)) // مدیریت پشتیبان
            } else {
                // Asks for the permission instead of opening backup management. Whatever happens
                // next is left to the activity's own launcher callback.
                b.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null)
            }
        } else {
            b.startActivity(Intent(b, BackupManagement::class.java)) // مدیریت پشتیبان
        }
    }

    // Dispatches on kind to the result this instance was registered for.
    override fun onActivityResult(o: Any?) {
        val target: Any? = this.target

        when (kind) {
            // Kind 0 ignores the result object and just tells the scanner activity to handle its
            // permission result.
            0 -> {
                val barcodeScannerHandler = target as BarcodeScannerActivity

                barcodeScannerHandler.handlePermissionResult()  // Call a method in BarcodeScannerActivity

            }
            // Kind 1 ignores the result and only redraws the product list from the adapter's
            // current data.
            1 -> {
                val binding = (target as SelectProductsViaBarcodeScanner).binding

                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            // Kind 3 creates a uniquely named empty file such as temp_image1234.jpeg in the cache
            // directory for the camera to write into.
            3 -> {
                val barcodeScannerHandler = target as ProductDefineActivity

                val imageFile = File.createTempFile(
                    "temp_image",
                    ".jpeg", barcodeScannerHandler.cacheDir
                )
                // The authority is the package name plus ".fileprovider". FileProvider throws
                // IllegalArgumentException unless a provider with that authority covers the cache
                // directory.
                val imageUri = FileProvider.getUriForFile(
                    barcodeScannerHandler,
                    barcodeScannerHandler.packageName + ".fileprovider",
                    imageFile
                )
                // Saves the URI on the activity before launching the camera, so the picture's
                // location is still known once the camera returns.
                barcodeScannerHandler.imageUri = imageUri
                barcodeScannerHandler.takePictureLauncher.launch(imageUri, null)

            }
            4 -> {
                val f123 = o as ActivityResult

                // -1 is Activity.RESULT_OK. Cancelled results, or results without a "data" extra,
                // change nothing.
                if (f123.resultCode == -1) {
                    val data = f123.data
                    if (data != null) {
                        val serializableExtra = data.getSerializableExtra("data")
                        if (serializableExtra != null) {
                            val activity = target as TreasuryAddArticleActivity
                            val articles = activity.viewModel.articles
                            // The !! requires the articles LiveData to hold a list already. The
                            // list is mutated in place and then set again, so that observers are
                            // notified.
                            val list = activity.viewModel.articles.value!!
                            list.add(serializableExtra as TreasuryArticle)
                            articles.setValue(list)
                            activity.viewModel.refreshArticles()
                        }
                    }
                }
            }
            else -> {
                // Every kind not listed above, including 2, expects the dialog as target. It
                // dismisses the dialog and finishes the activity that hosts it.
                val backupActivity = target as BackupActivity
                backupActivity.dismiss()
                backupActivity.requireActivity().finish()
            }
        }
    }

    /**
     * Forwards the selection to the dialog's own listener before dismissing it. It then clears the
     * static instance, so a later open creates a fresh dialog.
     */
    override fun onItemClick(i: Int, fullModuleItemListModel: FullModuleItemListModel?) {
        val b = target as FullModuleListDialog
        b.itemClickListener.onItemClick(i, fullModuleItemListModel)
        b.dismiss()
        FullModuleListDialog.instance = null
    }

    /**
     * Shares a finished document through the system chooser, using a content URI so the receiving
     * app can read a private file.
     */
    override fun onFile(file: File) {
        val baseDocumentPrinter = target as BaseDocumentPrinter
        val intent = Intent(Intent.ACTION_SEND)
        val context: Context = baseDocumentPrinter.context
        val contentUri = FileProvider.getUriForFile(
            context, context.packageName + ".fileprovider", file
        )
        intent.setType(
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(
                    Uri.fromFile(file).toString()
                )
            )
        )
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        // Set flag to give temporary permission to external app to use the file
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(
            Intent.createChooser(
                intent, context.getString(R.string.share_via)
            )
        )
    }
}

/*
 * Lets the user edit the company info held in StoreEditViewModel.companyInfo, including attaching
 * or removing a logo and a seal image. An attach request from attachView opens a chooser that
 * first records in viewModel.factor which image is being edited. The gallery, camera or document
 * launcher then turns the chosen file into bytes with getBitmap. It writes them into logoImage or
 * sealImage of the same object and posts it back, and the observer rebinds the layout. imageUri is
 * shared state: the gallery and document launchers overwrite it, and the camera launcher reads it
 * to find the photo in cacheDir.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomTarget
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import com.cyridex.sefaro.R
import app.ui.binding.AttachFormBinding
import app.invoicing.ui.FactorTypeClickListener
import app.callbacks3.CallbackAdapter
import app.ui.actions.ClickDispatcher2
import app.ui.actions.PosAddClickListener
import app.ui.actions.PosSaveClickListener
import presentation.invoices.profile.ViewClickListener
import settings.viewmodel.StoreEditViewModel
import java.io.ByteArrayOutputStream
import java.io.File

class StoreEditActivity : BackupActivity() {

    lateinit var binding: AttachFormBinding
    val viewModel: StoreEditViewModel by viewModels()
    /**
     * Holds the last chosen or to-be-captured image uri; cameraImageUri below reads and writes
     * this same field.
     */
    var imageUri: Uri? = null
    /**
     * Has no backing field of its own, so setting cameraImageUri before a capture is what lets
     * takePictureLauncher find the photo.
     */
    var cameraImageUri: Uri?
        get() = imageUri
        set(value) { imageUri = value }

    // لانچر برای انتخاب از گالری
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                imageUri = uri
                // getBitmap takes a File, so the picked content is first copied into the fixed
                // cache file "picked_image", which is overwritten on every pick; if
                // openInputStream yields null the copy is skipped.
                val file = File(cacheDir, "picked_image").also { f ->
                    contentResolver.openInputStream(uri)?.use { input ->
                        f.outputStream().use { input.copyTo(it) }
                    }
                }
                // factor comes from showImageTypeDialog; "logo" fills logoImage using 103, and any
                // other value fills sealImage using 40.
                if (viewModel.factor == "logo") {
                    val byte = getBitmap(file, 103)
                    if (byte != null) {
                        // The current object is changed in place and re-posted; LiveData notifies
                        // observers even for the same instance, which makes the binding redraw,
                        // and the !! requires the view model to already hold an object.
                        val info = viewModel.companyInfo.value
                        info!!.logoImage = byte
                        viewModel.companyInfo.postValue(info)
                    }
                } else {
                    val byte = getBitmap(file, 40)
                    if (byte != null) {
                        val info = viewModel.companyInfo.value
                        info!!.sealImage = byte
                        viewModel.companyInfo.postValue(info)
                    }
                }
            }
        }

    // The camera option asks for CAMERA first; a grant takes the picture (CallbackAdapter 4).
    val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { CallbackAdapter(4, this).onActivityResult(it) }

    // لانچر برای گرفتن عکس با دوربین
    val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->
            if (isSuccess && imageUri != null) {
                // The photo path is rebuilt from the uri's last segment inside cacheDir, so the
                // uri passed to TakePicture must name a file directly in cacheDir.
                val file = File(cacheDir, imageUri!!.lastPathSegment!!)
                if (viewModel.factor == "logo") {
                    val byte = getBitmap(file, 103)
                    val info = viewModel.companyInfo.value
                    info!!.logoImage = byte
                    viewModel.companyInfo.postValue(info)
                } else {
                    val byte = getBitmap(file, 40)
                    val info = viewModel.companyInfo.value
                    info!!.sealImage = byte
                    viewModel.companyInfo.postValue(info)
                }
            }
        }

    // لانچر برای انتخاب فایل از مدارک
    private val pickDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            if (uri != null) {
                imageUri = uri
                val file = File(uri.path!!)
                if (viewModel.factor == "logo") {
                    val byte = getBitmap(file, 103)
                    // Like the gallery launcher, this one leaves the current image untouched
                    // when getBitmap returns null.
                    if (byte != null) {
                        val info = viewModel.companyInfo.value
                        info!!.logoImage = byte
                        viewModel.companyInfo.postValue(info)
                    }
                } else {
                    val byte = getBitmap(file, 40)
                    if (byte != null) {
                        val info = viewModel.companyInfo.value
                        info!!.sealImage = byte
                        viewModel.companyInfo.postValue(info)
                    }
                }
            }
        }

    /**
     * Stores imgType in viewModel.factor before the dialog appears, so whichever launcher the
     * chosen option starts knows which image to fill; the items are the gallery and camera labels,
     * handled by FactorTypeClickListener.
     */
    fun showImageTypeDialog(imgType: String) {
        val options = arrayOf<CharSequence>("گالری", "دوربین")
        viewModel.factor = imgType
        val builder = MaterialAlertDialogBuilder(this)
        builder.setItems(options, FactorTypeClickListener(1, this))
        builder.show()

    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting viewModel and lifecycleOwner on the binding lets the layout's expressions
        // observe the view model's LiveData.
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_store_edit
        )
        binding.viewModel = viewModel

        binding.lifecycleOwner = this

        viewModel.companyInfo.observe(this) {
            binding.companyInfo = viewModel.companyInfo.value
        }
        binding.saveButton.setOnClickListener {
            // Check_Error's result drives both steps: showNameError gets its negation on every
            // click, so true hides the error and runs SaveAndClose, while false shows it and saves
            // nothing.
            if (viewModel.Check_Error(
                    "gn_companyInfo",
                    0
                ).also { showNameError(!it) }
            ) SaveAndClose().saveLogicResult(viewModel, this)
        }
        binding.secondSaveButton.setOnClickListener {
            ViewClickListener(7, this@StoreEditActivity).onClick(it)
        }
        binding.firstSaveButton.setOnClickListener {
            PosSaveClickListener(9, this@StoreEditActivity).onClick(it)
        }
        binding.thirdSaveButton.setOnClickListener {
            PosAddClickListener(10, this@StoreEditActivity).onClick(it)
        }
        // The callback receives the image kind, for example "logo", which becomes
        // viewModel.factor.
        binding.attachView.setOnAttach {
            showImageTypeDialog(it)
        }

        binding.attachView.setOnDelete {
            // Deleting mirrors attaching: "logo" clears logoImage, anything else clears sealImage,
            // and re-posting the same object refreshes the view.
            if (it == "logo") {
                val mes = viewModel.companyInfo.value
                mes!!.logoImage = null

                viewModel.companyInfo.postValue(mes)
            } else {
                val mes = viewModel.companyInfo.value
                mes!!.sealImage = null

                viewModel.companyInfo.postValue(mes)
            }
        }
        binding.defaultSaveButton.setOnClickListener {
            PosSaveClickListener(9, this@StoreEditActivity).onClick(it)
        }
        binding.dashboardButton.setOnClickListener {
            ClickDispatcher2(10, this).onClick(it)
        }
    }


    /**
     * A Glide target that compresses the loaded bitmap to JPEG at quality 80 and stores the bytes
     * in logoImage or sealImage according to factor. Only "logo" or "seal" write bytes; any other
     * factor reassigns the unchanged value. It uses setValue rather than postValue, which needs
     * the main thread, where Glide delivers target callbacks.
     */
    class JpegImageTarget(private val activity: StoreEditActivity) : CustomTarget<Bitmap>() {


        override fun onResourceReady(o: Bitmap, transition: Transition<in Bitmap>?) {

            val jpegStream = ByteArrayOutputStream()
            (o as Bitmap).compress(Bitmap.CompressFormat.JPEG, 80, jpegStream) // 80 is the quality
            val companyInfo = activity.viewModel.companyInfo
            val factor = activity.viewModel.factor
            companyInfo.value = if (factor == "logo") {
                activity.viewModel.companyInfo.value?.also { it.logoImage = jpegStream.toByteArray() }
            } else if (factor == "seal") {
                activity.viewModel.companyInfo.value?.also { it.sealImage = jpegStream.toByteArray() }
            } else {
                activity.viewModel.companyInfo.value
            }
        }

        /**
         * There is nothing to release here, because the bytes were already copied out of the
         * bitmap in onResourceReady.
         */
        override fun onLoadCleared(drawable: Drawable?) {
        }
    }

    class PngImageTarget(private val activity: StoreEditActivity) : CustomTarget<Bitmap>() {


        /**
         * Works like JpegImageTarget but encodes PNG; Android's Bitmap.compress ignores the
         * quality hint for PNG because it is lossless.
         */
        override fun onResourceReady(o: Bitmap, transition: Transition<in Bitmap>?) {

            val jpegStream = ByteArrayOutputStream()
            (o as Bitmap).compress(Bitmap.CompressFormat.PNG, 80, jpegStream) // 80 is the quality
            val companyInfo = activity.viewModel.companyInfo
            val factor = activity.viewModel.factor
            companyInfo.value = if (factor == "logo") {
                activity.viewModel.companyInfo.value?.also { it.logoImage = jpegStream.toByteArray() }
            } else if (factor == "seal") {
                activity.viewModel.companyInfo.value?.also { it.sealImage = jpegStream.toByteArray() }
            } else {
                activity.viewModel.companyInfo.value
            }
        }

        override fun onLoadCleared(drawable: Drawable?) {
        }
    }


}

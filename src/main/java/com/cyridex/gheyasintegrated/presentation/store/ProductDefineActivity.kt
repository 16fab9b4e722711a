/*
 * Defines a product through a form bound to ProductDefineActivityViewModel, where each button, end
 * icon and text watcher hands its event to a handler object built from a case number and this
 * activity. A product image comes from the photo picker or the camera. Glide decodes either into a
 * Bitmap, and a CustomTarget shows it, stores a JPEG copy in the current kala value and swaps the
 * placeholder for the image layout. The camera path shares imageUri between openCamera and
 * takePictureLauncher, so the URI must be set before the launch. When started with a non-zero
 * kalaCode extra, the screen loads that product on a background thread.
 */
package com.cyridex.gheyasintegrated.presentation.store

import com.journeyapps.barcodescanner.ScanContract
import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.backup.BackupActivity
import app.store.viewmodel.ProductDefineActivityViewModel
import app.ui.actions.ActionClickListener
import app.ui.actions.CaseActionFunction
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.ClickActionListener
import app.ui.actions.ClickDispatcher
import app.ui.actions.ClickDispatcher2
import app.ui.actions.DialogCallbacks
import app.ui.actions.PosAddClickListener
import app.ui.actions.PosSaveClickListener
import app.ui.callbacks.DispatchingClickListener
import app.ui.callbacks.MultiCaseHandler
import app.ui.callbacks.ResultHandler
import presentation.invoices.profile.ProfileClickListener
import presentation.invoices.profile.ViewClickListener
import store.ui.ProductDefineInputCallbacks
import app.ui.NumberFormatWatcher
import app.ui.binding.ProductDefineBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyridex.sefaro.R
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDefineActivity : BackupActivity() {

//    ----------------- ViewModels ---------------------
    val viewModel1: ProductDefineActivityViewModel by viewModels()
    val viewModel get() = viewModel1

//    ------------------ Variables ---------------------
    lateinit var binding: ProductDefineBinding
    var imageUri: Uri? = null

    companion object {
        const val ZERO_CODE = 0
    }


//        --------------- Functions ------------------
    fun parsePrice(string: String): Double {
        val tempPrice = string.replace(",", "")
        return tempPrice.toDoubleOrNull() ?: 0.0
    }

    /**
     * Launchers are created in property initializers because registerForActivityResult must run
     * before the activity reaches STARTED. The picker returns null when the user backs out, and
     * then nothing is loaded.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        uri?.let {
            Glide.with(this)
                .asBitmap()
                .load(it)
                .into(ProductDefineThumbnailTarget(this))
        }
    }


    fun openCamera() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Each call creates a new file in cacheDir, and the camera app writes the full image
            // into it. Images left from earlier calls are removed first.
            cacheDir.listFiles { f -> f.isFile && f.name.startsWith("temp_image") }?.forEach { it.delete() }
            // createTempFile inserts random digits between the prefix and suffix, so each name
            // still starts with "temp_image" and matches the cleanup filter above.
            val imageFile = File.createTempFile("temp_image", ".jpeg", cacheDir)

            // The camera app cannot write into this app's cacheDir directly, so it receives a
            // content URI. getUriForFile throws IllegalArgumentException if no provider with this
            // authority covers the directory.
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", imageFile)
            // Kept in a field because the TakePicture callback only receives a success flag, not
            // the URI it wrote to.
            imageUri = uri

            takePictureLauncher.launch(uri)
        } else {
            // On grant, cameraPermissionLauncher calls openCamera again, and the permission check
            // then passes. A denial ends the flow silently.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSaved ->
        if (isSaved) {
            imageUri?.let {
                Glide.with(this)
                    .asBitmap()
                    .load(it)
                    .into(ProductDefineImageTarget(this))
            }
        }
    }

    val galleryLauncher = registerForActivityResult(ScanContract()) { ResultHandler(4, this).onActivityResult(it) }

    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openCamera()
        }
    }

    // END Functions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the layout and returns the binding, so this must precede every binding access
        // below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_define_new)

        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when the
        // view model changes.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel1

        binding.btnCategory.setOnClickListener {  }
        binding.btnUnit.setOnClickListener { PosSaveClickListener(12, this).onClick(it) }
        binding.btnAddPos.setOnClickListener { ClickDispatcher(ClickDispatcher.ACTION_PRODUCT_DEFINE_SELECT_TYPE, this).onClick(it) }
        binding.btnSavePos.setOnClickListener { ProfileClickListener(14, this).onClick(it) }
        binding.addImage.setOnClickListener { ActionClickListener(17, this).onClick(it) }
        binding.btnBarcode.setOnClickListener { ClickDispatcher2(14, this).onClick(it) }
        binding.productImage.setOnClickListener { ClickActionListener(12, this).onClick(it) }
        binding.btnGroup.setOnClickListener { PosAddClickListener(13, this).onClick(it) }

        // Runs on every new kala value while the activity is at least STARTED, including the value
        // loaded in edit mode.
        viewModel1.kala.observe(this, Observer {
            MultiCaseHandler(10, this).invoke(it)
        })

        binding.tilCode.setEndIconOnClickListener { CashDeskFieldClickListener(13, this).onClick(it) }
        binding.etCode.addTextChangedListener(NumberFormatWatcher(binding.etCode){
            DialogCallbacks(0, this).invoke(it)
        })
        binding.etName.addTextChangedListener(NumberFormatWatcher(binding.etName){
            ProductDefineInputCallbacks(this).invoke(it)
        })
        binding.btnTreasury.setOnClickListener { DispatchingClickListener(14, this).onClick(it) }
        binding.btnSubmit.setOnClickListener { ViewClickListener(10, this).onClick(it) }


        viewModel1.kalaCategories.observe(this, Observer {
            CaseActionFunction(6, this).invoke(it)
        })

        // Bundle.getLong returns 0 when the key is absent, and the whole expression is null when
        // there are no extras, so both cases take the no-op branch below.
        val kalaCode = intent.extras?.getLong("kalaCode")
        val sefaroKey = intent.extras?.getString("kalaId")
        when (kalaCode) {
            null, ZERO_CODE.toLong() -> {
                // Do Nothing
            }
            else -> {
                // Edit mode: load the existing product in the background
                viewModel1.viewModelScope.launch(Dispatchers.IO) {
                    viewModel1.loadKalaByCode(kalaCode, sefaroKey) { }
                }
            }
        }

        viewModel1.kalaGroups.observe(this, Observer {

        })
    }

    /**
     * Receives the bitmap chosen in the photo picker. onLoadCleared keeps the last bitmap on
     * screen because no placeholder is applied.
     */
    class ProductDefineThumbnailTarget(private val activity: ProductDefineActivity) : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            with(activity.binding) {
                productImage.setImageBitmap(resource)
                val baos = ByteArrayOutputStream()
                // Quality 80 trades size for detail. If kala has no value yet, the bytes are
                // dropped, but the image is still shown.
                resource.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                activity.viewModel1.kala.value?.picThumb = baos.toByteArray()
                // Hides the add button and reveals the image layout, so the form shows either the
                // prompt or the picture, never both.
                addImage.visibility = View.GONE
                productImageLayout.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Receives the camera bitmap and applies the same display, compression and visibility steps as
     * ProductDefineThumbnailTarget.
     */
    class ProductDefineImageTarget(private val activity: ProductDefineActivity) : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            with(activity.binding) {
                productImage.setImageBitmap(resource)
                val baos = ByteArrayOutputStream()
                resource.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                activity.viewModel1.kala.value?.picThumb = baos.toByteArray()
                addImage.visibility = View.GONE
                productImageLayout.visibility = View.VISIBLE
            }
        }
    }
}

/*
 * Lets the user set a company logo from the gallery or the camera, then stores it in the view
 * model. A chosen image goes through Glide as a bitmap and is compressed to JPEG bytes. Those
 * bytes are written into the view model's companyInfo, which shares that state with the data-bound
 * layout. All result launchers are registered as properties while the activity is being built,
 * before it starts. onCreate binds the layout, wires the buttons, sets up the WebView and falls
 * back to the "Standard1" page type when none is stored.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.cyridex.gheyasintegrated.data.source.local.db.model.PageType
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.ui.actions.ClickActionListener
import app.ui.actions.ClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.cyridex.sefaro.R
import contract.PickImageContract
import contract.SelectImageContract
import contract.TakePictureContract
import android.Manifest
import app.ui.callbacks.ResultCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import app.ui.binding.ActivityFactorSettingsBinding
import settings.viewmodel.SettingsViewModel
import java.io.ByteArrayOutputStream

class FactorSettingsActivity : BackupActivity() {

    /**
     * Created lazily and scoped to this activity. It stays public because the nested Glide targets
     * reach it through their activity reference.
     */
    val viewModel by viewModels<SettingsViewModel>()

    private lateinit var binding: ActivityFactorSettingsBinding

    /**
     * Passed to the launcher in ResultCallback's case 6 and loaded as the image source after a successful
     * capture.
     */
    var imageUri: Uri? = null

    init {
        registerForActivityResult(PickImageContract()) { uri -> onPickImageResult(uri) }
    }

    val takePictureLauncher = registerForActivityResult(TakePictureContract()) { isSuccess -> onTakePictureResult(isSuccess) }

    // The camera is opened only once its permission is granted, as the declared CAMERA permission requires.
    private val cameraPermissionLauncher = registerForActivityResult(RequestPermission(), ResultCallback(6, this)::onActivityResult)

    /**
     * A null result is dropped here, so this path never shows the no-image toast in
     * onPickImageResult.
     */
    val pickImageLauncher = registerForActivityResult(SelectImageContract()) { uri: Uri? ->
        uri?.let {
            onPickImageResult(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before any other binding access, since the lateinit field would throw
        // until it is set.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_factor_settings)

        // Needed so LiveData expressions in the layout refresh while this activity is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // Nullable binding fields mean these views are not in every layout variant. A missing view
        // simply gets no listener.
        binding.btnGallery?.setOnClickListener { chooseFromGallery() }
        binding.btnCamera?.setOnClickListener {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        binding.btnCancelLogo?.setOnClickListener {
            viewModel.onLogoCancel()
        }


        // The empty listener consumes taps so views underneath the blocker do not receive them.
        binding.clickBlocker?.setOnClickListener { }
        binding.leftButton.setOnClickListener(ClickDispatcher(ClickDispatcher.ACTION_FACTOR_SETTINGS_BACK, this))
        binding.closeButton.setOnClickListener(ClickActionListener(9, this))


        with(binding.webView) {
            with(settings) {
                // Wide viewport with overview mode fits the page to the screen width. Pinch zoom
                // works without on-screen zoom buttons.
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = true
                displayZoomControls = false
                javaScriptEnabled = true
                domStorageEnabled = true

                // Fixed at 100 so the system font-size setting does not rescale page text.
                textZoom = 100
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {


            override fun onPageFinished(view: WebView?, url: String?) {
                // Resets any scale left on the view after every finished load, so each page shows
                // at 1:1.
                view?.scaleX = 1.0f
                view?.scaleY = 1.0f
            }
        }


        // Runs with the current value and on each change. A null page type gives a null key, so it
        // falls back to "Standard1".
        viewModel.defaultPageType observe {
            if (it.key.isNullOrEmpty()) {
                viewModel.onPageChanged("Standard1")
            }
        }
    }

    fun toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

    /**
     * Ties the observer to this activity's lifecycle, so it stops on destroy and delivers only
     * while started.
     */
    infix fun <T> LiveData<T>.observe(onChanged: (T) -> Unit) = observe(this@FactorSettingsActivity, Observer(onChanged))

    fun onPickImageResult(uri: Uri?) {
        if (uri == null) {
            toast(getString(R.string.no_image_selected))
            return
        }

        // Disabling the disk cache and adding a time-based signature make each load decode the
        // image afresh, even for a URI seen before.
        Glide.with(this).asBitmap().load(uri).diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(ObjectKey(System.currentTimeMillis())).into(CompanyLogoTarget(this))
    }

    fun onTakePictureResult(isSuccess: Boolean) {

        if (!isSuccess) {
            toast(getString(R.string.take_picture_failed))
            return
        }

        Glide.with(this).asBitmap().load(imageUri).diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(ObjectKey(System.currentTimeMillis())).into(LogoRetryTarget(this))
    }

    fun chooseFromGallery() {

        pickImageLauncher.launch(null)

    }

    /**
     * Compresses at JPEG quality 80 and reassigns companyInfo so its observers fire. If
     * companyInfo is null, apply is skipped and the value stays null.
     */
    class CompanyLogoTarget(private val activity: FactorSettingsActivity) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

            val stream = ByteArrayOutputStream()

            resource.compress(Bitmap.CompressFormat.JPEG, 80, stream)

            activity.viewModel.companyInfo.value = activity.viewModel.companyInfo.value?.apply {
                logoImage = stream.toByteArray()
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    /**
     * Does the same steps as CompanyLogoTarget, but receives the camera result.
     */
    class LogoRetryTarget(private val activity: FactorSettingsActivity) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

            val stream = ByteArrayOutputStream()

            resource.compress(Bitmap.CompressFormat.JPEG, 80, stream)


            activity.viewModel.companyInfo.value = activity.viewModel.companyInfo.value?.apply {
                logoImage = stream.toByteArray()
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}

/**
 * A null receiver yields null, which the page-type observer treats as unset.
 */
val PageType?.key: String? get() = this?.name

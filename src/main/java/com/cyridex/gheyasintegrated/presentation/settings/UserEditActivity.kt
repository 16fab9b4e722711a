/*
 * Lets the user attach a profile picture and a signature image, taken from the gallery or the
 * camera, to the user record held in viewModel.usersLiveData. showPickerDialog first stores the
 * target kind in viewModel.pendingSearch and then starts a launcher. x decodes each launcher
 * result to a Bitmap, and a when on pendingSearch writes it into the record: "user" gives PNG
 * bytes in picThumb plus a Base64 copy in v_FileImage, and "signature" gives JPEG bytes in
 * signatureImage. The same record object is then set back on the LiveData so that data-bound views
 * refresh. A successful capture is read back from imageUri, so that field must hold the capture
 * target before the camera result arrives.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomTarget
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import app.ui.actions.ActionClickListener2
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.ClickDispatcher2
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.activity.viewModels
import app.backup.BackupActivity
import app.ui.binding.ActivityUserEditBinding
import app.viewmodel.UserEditViewModel
import com.cyridex.sefaro.R
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import java.io.ByteArrayOutputStream
import app.invoicing.ui.DispatchListener
import app.invoicing.ui.ListenerAdapter

class UserEditActivity : BackupActivity() {
    val viewModel by viewModels<UserEditViewModel>()
    lateinit var  binding: ActivityUserEditBinding
    /**
     * Backing state shared by tempUri and uri; x reads it whenever a launcher returns true instead
     * of a Uri.
     */
    private var imageUri: Uri? = null
    var tempUri: Uri?
        get() = imageUri
        set(value) { imageUri = value }
    val uri get() = imageUri
    /**
     * Exposes the TakePicture launcher, whose input is the Uri the camera writes into.
     */
    val launcher get() = pickCategoryLauncher

    /**
     * Glide target that runs the same pendingSearch branching as the launcher callbacks, so a
     * Glide load into it ends up in the current user record.
     */
    open class BitmapTarget(val activity: UserEditActivity) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val viewModel = activity.viewModel
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Both named branches yield the same record they mutate, or null when the LiveData
            // holds no record; any other pendingSearch keeps the current value, so setValue only
            // re-notifies.
            val users = when (viewModel.pendingSearch) {
                "user" -> {
                    // PNG is lossless, so Android ignores the 80 here; only the JPEG call in the
                    // signature branch uses the quality.
                    resource.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream)
                    viewModel.hasFileImage = true
                    viewModel.usersLiveData.value?.also { user ->
                        user.picThumb = byteArrayOutputStream.toByteArray()
                        // NO_PADDING only drops trailing '=' and, without NO_WRAP, lines still
                        // break every 76 characters; for example 100 bytes encode to 134
                        // characters instead of 136.
                        user.v_FileImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_PADDING)
                    }
                }

                "signature" -> {
                    resource.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
                    viewModel.hasSignature = true
                    viewModel.usersLiveData.value?.also { user ->
                        user.signatureImage = byteArrayOutputStream.toByteArray()
                    }
                }

                else -> viewModel.usersLiveData.value
            }
            // Reassigning the mutated object is what notifies observers; setValue must run on the
            // main thread, which holds for Glide's callbacks and for activity results.
            viewModel.usersLiveData.setValue(users)
        }

        /**
         * The bitmap has already been copied into byte arrays, so there is nothing to release
         * here.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    class AvatarTarget(activity: UserEditActivity) : BitmapTarget(activity)

    /**
     * The anonymous target is called directly with a null transition, so no Glide request is
     * involved; a null bitmap from x skips the update entirely.
     */
    private val pickImageLauncher = x({ bitmap: Bitmap? ->
        bitmap?.let {
            object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    var l = viewModel.usersLiveData
                    val users = when (viewModel.pendingSearch) {
                        "user" -> {
                            resource.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream)
                            viewModel.hasFileImage = true
                            viewModel.usersLiveData.value?.also { user ->
                                user.picThumb = byteArrayOutputStream.toByteArray()
                                user.v_FileImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_PADDING)
                            }
                        }

                        "signature" -> {
                            resource.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
                            viewModel.hasSignature = true
                            viewModel.usersLiveData.value?.also { user ->
                                user.signatureImage = byteArrayOutputStream.toByteArray()
                            }
                        }

                        else -> viewModel.usersLiveData.value
                    }
                    l.setValue(users)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            }.onResourceReady(it, null)
        }
    }, PickVisualMedia());
    /**
     * With RequestPermission, a granted result is true, so x decodes whatever imageUri holds at
     * that moment.
     */
    private val pickFileLauncher =
        x({ bitmap: Bitmap? ->
            bitmap?.let {
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        var l = viewModel.usersLiveData
                        val users = when (viewModel.pendingSearch) {
                            "user" -> {
                                resource.compress(
                                    Bitmap.CompressFormat.PNG,
                                    80,
                                    byteArrayOutputStream
                                )

                                viewModel.hasFileImage = true
                                viewModel.usersLiveData.value?.also { user ->
                                    user.picThumb = byteArrayOutputStream.toByteArray()
                                    user.v_FileImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_PADDING)
                                }
                            }

                            "signature" -> {
                                resource.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    80, byteArrayOutputStream
                                )

                                viewModel.hasSignature = true
                                viewModel.usersLiveData.value?.also { user ->
                                    user.signatureImage = byteArrayOutputStream.toByteArray()
                                }
                            }

                            else -> viewModel.usersLiveData.value
                        }
                        l.setValue(users)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                }.onResourceReady(it, null)
            }
        }, RequestPermission());
    private val pickCategoryLauncher =
        registerForActivityResult(TakePicture(), ListenerAdapter(5, this)::onActivityResult)

    // A granted camera permission takes the picture into a temp file, which pickCategoryLauncher loads.
    private val cameraPermissionLauncher =
        registerForActivityResult(RequestPermission(), DispatchListener(5, this)::onActivityResult)

    /**
     * Registers [contract] and hands its result to [onImage] as a bitmap: a picked Uri is decoded,
     * a successful capture or a granted permission decodes [imageUri], anything else gives null.
     */
    fun <I, O> x(onImage: (Bitmap?) -> Unit, contract: ActivityResultContract<I, O>): ActivityResultLauncher<I> =
        registerForActivityResult(contract) { result ->
            val uri = if (result is Uri) result else if (result == true) imageUri else null
            // BitmapFactory.decodeStream returns null for data it cannot decode, which reaches
            // onImage as null; decoding happens on the main thread inside the result callback.
            onImage(uri?.let { contentResolver.openInputStream(it)?.use { stream -> BitmapFactory.decodeStream(stream) } })
        }

    fun showPickerDialog(type:String) {
        // Set before launching because the result arrives later and the when blocks read this
        // value to choose the target field.
        viewModel.pendingSearch = type
        val options = arrayOf("گالری", "دوربین")
        val builder = MaterialAlertDialogBuilder(this)
        // Index 0 is the first option (gallery, image-only picker); every other index requests the
        // camera permission.
        builder.setItems(options) { _, which ->
            if (which == 0) pickImageLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
            else cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
        builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // فراخوانی از ActivityUserEditBinding
        binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_user_edit)
        // متصل کردن ViewModel به View با استفاده از Data Binding
        binding.lifecycleOwner = this
        binding.setViewModel(this.viewModel)
        viewModel.usersLiveData.observe(this) { }

        // The select button and the user image button both target the profile picture.
        binding.selectButton.setOnClickListener {
            showPickerDialog("user")
        }

        binding.signatureButton.setOnClickListener {
            ClickDispatcher2(12, this).onClick(it)
        }


        binding.userImageButton.setOnClickListener {
            showPickerDialog("user")

        }

        binding.notifyButton.setOnClickListener {
            CashDeskFieldClickListener(11, this).onClick(it)
        }
        binding.forwardButton.setOnClickListener {
            ActionClickListener2(11, this).onClick(it)
        }

        binding.actionButton.setOnClickListener {
            CashDeskFieldClickListener(11, this).onClick(it)

        }


        // Attachments on this view go to the signature field.
        binding.attachmentView.setOnAttach {
            showPickerDialog("signature")
        }

        binding.attachmentView.setOnDelete {
            // Clears in place and reassigns so observers refresh; if there is no record, the value
            // stays null.
            viewModel.usersLiveData.value = viewModel.usersLiveData.value?.apply { signatureImage = null }
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

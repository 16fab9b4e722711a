package com.cyridex.gheyasintegrated.presentation.settings

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import app.ui.binding.AttachFormBinding
import com.cyridex.gheyasintegrated.data.source.local.db.model.Gn_CompanyInfo
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputLayout
import settings.viewmodel.StoreEditViewModel
import java.io.ByteArrayOutputStream
import java.io.File

// activity_store_edit
val AttachFormBinding.firstSaveButton: MaterialButton get() = btnEditBanner
val AttachFormBinding.secondSaveButton: MaterialButton get() = btnDeleteBanner
val AttachFormBinding.thirdSaveButton: MaterialButton get() = btnSelectBanner
val AttachFormBinding.defaultSaveButton: ShapeableImageView get() = header

/** The form reads the info from the view model's holder; a new value rebinds it. */
var AttachFormBinding.companyInfo: Gn_CompanyInfo?
    get() = viewModel?.companyInfo?.value
    set(value) { invalidateAll() }

/** The store's name is the one field the company info needs before it is saved. */
@Suppress("FunctionName")
fun StoreEditViewModel.Check_Error(table: String, mode: Int): Boolean =
    !companyInfo.value?.softWareName.isNullOrBlank()

/** The store's name field says it is required while the name is blank. */
fun StoreEditActivity.showNameError(blank: Boolean) {
    findViewById<TextInputLayout>(R.id.store_name_layout).error = if (blank) getString(R.string.field_required) else null
}

/** Saves the edited company info and closes the screen; a failure keeps it open with a message. */
class SaveAndClose {
    fun saveLogicResult(viewModel: StoreEditViewModel, activity: StoreEditActivity) {
        viewModel.save(
            {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            },
            { Toast.makeText(activity, R.string.operation_failed, Toast.LENGTH_SHORT).show() }
        )
    }
}

/**
 * Reads the picked image file as JPEG bytes of at most [maxKb] kilobytes, lowering the quality
 * until it fits; null when the file is not an image.
 */
fun getBitmap(file: File, maxKb: Int): ByteArray? {
    val bitmap = BitmapFactory.decodeFile(file.path) ?: return null
    var quality = 100
    var stream: ByteArrayOutputStream
    do {
        stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        quality -= 10
    } while (stream.size() > maxKb * 1024 && quality > 0)
    return stream.toByteArray()
}

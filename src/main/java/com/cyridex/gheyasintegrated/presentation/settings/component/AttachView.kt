/*
 * Shows one attachment slot whose image arrives as a Base64 string: setting imageData decodes it
 * into a bitmap and switches between the image with its delete button and the attach button. The
 * init block inflates the binding first, since the imageData, deleteVisible and emptyIcon setters
 * all touch it, then applies XML attributes through those setters. Clicks go to callbacks
 * registered with setOnAttach and setOnDelete, which receive typeName.
 */
package com.cyridex.gheyasintegrated.presentation.settings.component

import app.ui.binding.ImagePickerBinding as AttachImageBinding
import androidx.core.content.ContextCompat as ContextDrawables

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.cyridex.sefaro.R

class AttachView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    var binding: AttachImageBinding
    var typeName: String? = null
    var imageData: String? = null
        set(value) {
            field = value
            val isAttached = value != null
            binding.apply {
                image.isVisible = isAttached
                // The delete button shows only when an image is present and deleteVisible allows
                // it.
                deleteAttach.isVisible = isAttached && deleteVisible
                attach.isVisible = !isAttached
                // On null the previous bitmap stays but is hidden. Base64.decode throws on
                // malformed input, and decodeByteArray returns null for bytes that are not an
                // image, which clears the view.
                if (value != null) {
                    val imageBytes = Base64.decode(value, Base64.DEFAULT)
                    val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    image.setImageBitmap(decodedImage)
                }
            }
        }
    var onAttach: (() -> Unit)? = null
    var onDelete: (() -> Unit)? = null
    fun setOnAttach(onAttach: (String) -> Unit) {
        // typeName is read at click time, not when the callback is set, and a null typeName is
        // passed as an empty string.
        this.onAttach = { onAttach(typeName.orEmpty()) }
    }

    fun setOnDelete(onDelete: (String) -> Unit) {
        this.onDelete = { onDelete(typeName.orEmpty()) }
    }

    var deleteVisible: Boolean = true
        set(value) {
            field = value
            // Sets the button directly without looking at imageData.
            binding.deleteAttach.isVisible = value
        }
    var emptyIcon: Int = R.drawable.attachment
        set(value) {
            field = value
            binding.icon.setImageResource(value)
        }

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.attach_image, this, true)
        val styled = context.obtainStyledAttributes(attrs, R.styleable.AttachView)
        styled.apply {
            // Attributes are read by position in the AttachView styleable array; imageData is set
            // before deleteVisible, so the latter's setter decides the delete button last.
            typeName = getString(3)
            imageData = getString(2)
            deleteVisible = getBoolean(0, true)
            emptyIcon = getResourceId(1, R.drawable.attachment)
            recycle()
        }
        binding.bindTypeName(typeName)
        background = ContextDrawables.getDrawable(context, R.drawable.dotted)
        binding.apply {
            // The callbacks are nullable, so clicks before setOnAttach or setOnDelete do nothing.
            attach.setOnClickListener { onAttach?.invoke() }
            deleteAttach.setOnClickListener { onDelete?.invoke() }
        }
    }
}

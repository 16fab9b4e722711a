/*
 * Exposes the attach_image binding's icon view as image and its card view as attach.
 */
package com.cyridex.gheyasintegrated.presentation.settings.component

import android.widget.ImageView
import app.ui.binding.ImagePickerBinding
import com.google.android.material.card.MaterialCardView

// attach_image
val ImagePickerBinding.image: ImageView get() = iconView
val ImagePickerBinding.attach: MaterialCardView get() = cardView


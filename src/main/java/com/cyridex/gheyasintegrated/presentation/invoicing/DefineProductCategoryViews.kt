/*
 * Gives the product group form's binding fields the names the screen code uses; each property only
 * returns a view the binding already holds.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.ProductGroupDefineBinding
import com.google.android.material.button.MaterialButton

val ProductGroupDefineBinding.saveButton: MaterialButton get() = save
val ProductGroupDefineBinding.cancelButton: MaterialButton get() = cancel
val ProductGroupDefineBinding.imageView: AppCompatImageView get() = productGroupDefineCloseImg
val ProductGroupDefineBinding.addDescLayout: MaterialButton get() = btnAddProduct

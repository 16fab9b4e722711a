/*
 * An empty-result panel inflated through data binding, made of a text, a button and a label whose
 * text and visibility come from XML attributes. Button taps are forwarded to onButtonClick.
 */
package com.cyridex.gheyasintegrated.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.ui.binding.DefinitionFormBinding
import com.cyridex.sefaro.R.styleable as StyleableAttrs
import com.cyridex.sefaro.R

class NoResult(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr, 0, 0) {

    var onButtonClick: (() -> Unit)? = null

    /**
     * This is declared before init, so the binding already exists when the attributes are applied.
     */
    private val binding: DefinitionFormBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.no_result, this, true)

    init {
        context.obtainStyledAttributes(attr, StyleableAttrs.NoResult).run {
            // Index 2 is read as the text, 0 as the button's visibility and 1 as the label's
            // visibility, and both flags default to visible.
            setTeeext(getString(2) ?: "")

            binding.button.apply {
                isVisible = getBoolean(0, true)
                // onButtonClick is read at tap time, so it can be assigned after construction;
                // when it is null, a tap does nothing.
                setOnClickListener {
                    onButtonClick?.invoke()
                }
            }
            binding.label.apply {
                isVisible = getBoolean(1, true)
            }

            recycle()
        }

    }

    fun setTeeext(objectName: String) {
        binding.text = objectName
    }
}

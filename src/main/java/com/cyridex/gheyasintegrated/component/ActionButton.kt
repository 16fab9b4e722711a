/*
 * A vertical, centred control made of a round icon button above a text label, configured from XML
 * attributes. The active flag switches the icon between two pairs of colour state lists, and a
 * click listener set on the whole view also reaches the inner button.
 */
package com.cyridex.gheyasintegrated.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import com.cyridex.sefaro.R.styleable as StyleableAttrs

class ActionButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {
    init {
        orientation = VERTICAL

        gravity = Gravity.CENTER_HORIZONTAL

        val view = LayoutInflater.from(context).inflate(R.layout.action_button, this, true)

        // In the ActionButton styleable, index 0 is read as the icon drawable, 1 as the active
        // flag (false when absent) and 2 as the label text.
        val styleable = context.obtainStyledAttributes(attrs, StyleableAttrs.ActionButton)

        view.findViewById<MaterialButton>(R.id.icon).apply {
            icon = styleable.getDrawable(0)
        }
        setIsActive(styleable.getBoolean(1, false))

        view.findViewById<TextView>(R.id.text).apply {
            text = styleable.getString(2)
        }

        // A TypedArray must be recycled after its last read, and every attribute has been read
        // above.
        styleable.recycle()
    }

    /**
     * The inner MaterialButton is clickable and takes the touches over the icon, so the listener
     * must be set on it too, or taps there would never reach l.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        findViewById<MaterialButton>(R.id.icon).setOnClickListener(l)
    }

    fun setActive(active: Boolean) {

    }

    fun setIsActive(active: Boolean) {
        setActiveState(active)
    }

    /**
     * Both the background tint and the icon tint are replaced, so the state shown depends only on
     * the last call.
     */
    private fun setActiveState(active: Boolean) {
        findViewById<MaterialButton>(R.id.icon).apply {
            if (active) {
                backgroundTintList =
                    context.getColorStateList(R.color.action_button_background)
                iconTint = context.getColorStateList(R.color.action_button_foreground)
            } else {
                backgroundTintList =
                    context.getColorStateList(R.color.action_button_background_disabled)
                iconTint =
                    context.getColorStateList(R.color.action_button_foreground_disabled)
            }
        }
    }
}

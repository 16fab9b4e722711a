/*
 * A five-box input for a one-time code, where each box holds one character and the code is the
 * boxes read in order. Each box gets a text watcher and a key listener that know its index and
 * this field.
 */
package com.cyridex.gheyasintegrated.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyridex.sefaro.R
import com.google.android.material.textfield.TextInputEditText
import app.ui.otp.OtpKeyListener
import app.ui.otp.OtpTextWatcher

class OtpField(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0, 0) {
    val view: View = LayoutInflater.from(context).inflate(R.layout.otp_field, this, true)

    companion object {
        val DEFAULT_VALUE = 0
    }

    val fields =
        arrayOf(
            view.findViewById<TextInputEditText>(R.id.first),
            view.findViewById<TextInputEditText>(R.id.second),
            view.findViewById<TextInputEditText>(R.id.third),
            view.findViewById<TextInputEditText>(R.id.forth),
            view.findViewById<TextInputEditText>(R.id.fifth),
        )

    init {
        // Forced left to right so that the first box stays on the left under right-to-left
        // locales.
        layoutDirection = View.LAYOUT_DIRECTION_LTR

        for ((index, editText) in fields.withIndex()) {
            editText.addTextChangedListener(OtpTextWatcher(index, this))
            editText.setOnKeyListener(OtpKeyListener(index, this))
        }
    }

    fun getCode(): String {
        // Joins the boxes from first to fifth, so boxes holding 1, 2, 3, 4 and 5 give "12345".
        return fields.map { it.text }.joinToString("")
    }

    fun getDoOnInputComplete(): (() -> Unit)? { return null }

    /**
     * Fills boxes from the first, and a shorter code leaves the remaining boxes untouched. The
     * code must have at most five characters, one per box, and each setText also fires that box's
     * text watcher.
     */
    fun setCode(code: String) {
        for ((index, value) in code.withIndex()) {
            fields[index].setText("$value")
        }
    }

}

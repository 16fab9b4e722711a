/*
 * Moves typing along the boxes of an OtpField: text entered in box index focuses the next box, or
 * after the last box it runs the completion callback.
 */
package app.ui.otp

import android.text.Editable
import android.text.TextWatcher
import com.cyridex.gheyasintegrated.component.OtpField

class OtpTextWatcher(private val index: Int, private val field: OtpField) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // An emptied box keeps focus, and nothing moves back.
        if (s.isNullOrEmpty()) return
        if (index < field.fields.size - 1) {
            field.fields[index + 1]?.requestFocus()
        } else {
            field.getDoOnInputComplete()?.invoke()
        }
    }
}

/*
 * Key listener for one cell of an OtpField. Pressing delete on an empty cell after the first
 * clears the previous cell, moves focus there and consumes the event; other keys pass through.
 */
package app.ui.otp

import android.view.KeyEvent
import android.view.View
import com.cyridex.gheyasintegrated.component.OtpField

class OtpKeyListener(private val index: Int, private val field: OtpField) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Checking ACTION_DOWN keeps one press from acting twice, once on press and once on
        // release.
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN &&
            field.fields[index]?.text.isNullOrEmpty() && index > 0
        ) {
            val previous = field.fields[index - 1]
            previous?.text?.clear()
            previous?.requestFocus()
            return true
        }
        return false
    }
}

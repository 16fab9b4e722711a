/*
 * Dialog button handler whose kind decides the action: kinds 0 and 1 close the dialog, and any
 * other kind ends the process.
 */
package app.callbacks2

import android.content.DialogInterface
import kotlin.system.exitProcess

class DismissClickListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        when(kind) {
            0 -> dialog!!.dismiss()
            1 -> dialog!!.dismiss()
            else -> exitProcess(0)
        }
    }
}

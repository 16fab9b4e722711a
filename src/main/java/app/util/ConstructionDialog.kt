/*
 * Shows a Material alert dialog with a construction icon and a fixed Persian title and message,
 * closed by one positive button handled by DismissListener(2).
 */
package app.util

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Context


import presentation.invoices.profile.DismissListener

import com.cyridex.sefaro.R

object ConstructionDialog {
    fun showConstruction(context: Context) {
        val dialog = MaterialAlertDialogBuilder(context)

        // This is the same builder as dialog, so calls on either name configure one dialog.
        val bundle = dialog

        bundle.setIcon(R.drawable.construction)
        bundle.setTitle("به زودی...")
        bundle.setMessage("این قسمت در دست توسعه است و به زودی قابل استفاده خواهد بود")
        dialog.setPositiveButton("باشه", DismissListener(2))

        dialog.show()
    }
}

package app.util

import android.content.Context

/**
 * Print options of the invoice pages, as the invoice print settings screen stores them; each is
 * on until it is turned off there.
 */
class PrintSettings(val context: Context) {
    private val prefs = context.getSharedPreferences("androidhive-settings", Context.MODE_PRIVATE)

    fun shouldShowSeal(): Boolean = prefs.getBoolean("shouldShowSeal", true)

    fun shouldShowSignature(): Boolean = prefs.getBoolean("shouldShowSignature", true)

    fun shouldShowInvoiceRemained(): Boolean = prefs.getBoolean("shouldShowInvoiceRemained", true)

    fun shouldShowInvoicePayment(): Boolean = prefs.getBoolean("shouldShowInvoicePayment", true)
}

package app.util

import android.content.Context

/**
 * Print options of the invoice pages, read through the given context.
 */
class PrintSettings(val context: Context)

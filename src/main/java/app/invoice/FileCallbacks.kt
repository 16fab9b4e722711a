/*
 * A finished export hands a non-null file to onFile and drops a null one; a failure is only
 * logged.
 */
package app.invoice

import android.util.Log
import app.ui.FileCallback
import java.io.File

internal fun FileCallback.onComplete(file: File?) {
    if (file != null) onFile(file)
}

internal fun FileCallback.onError(error: Throwable?) {
    Log.e("BaseDocumentPrinter", "PDF export failed", error)
}

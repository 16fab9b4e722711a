/*
 * Runs a PrintDocumentAdapter's layout and then its write, chaining them through their callbacks.
 * It reports the outcome to a PrintCallback as a Result holding either the written file or the
 * error.
 */
package app.print

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.File

/**
 * Lays out a print document with the given attributes and writes all its pages into a PDF file.
 */
class PdfPrinter(private val attributes: PrintAttributes) {

    class Result(val file: File?, val error: Throwable?) {
        /**
         * A Result counts as success only with a file and no error.
         */
        val isSuccess: Boolean get() = error == null && file != null
    }

    fun interface PrintCallback {
        fun onResult(result: Result)
    }

    fun print(adapter: PrintDocumentAdapter, file: File, callback: PrintCallback) {
        adapter.onLayout(null, attributes, null, object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
                val output = try {
                    // The file is created if missing and truncated if present, so no bytes of an
                    // older, longer file remain after the new PDF.
                    ParcelFileDescriptor.open(
                        file,
                        ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE or ParcelFileDescriptor.MODE_READ_WRITE
                    )
                } catch (e: Exception) {
                    // If the file cannot be opened, the error is reported and nothing is written.
                    callback.onResult(Result(null, e))
                    return
                }
                adapter.onWrite(arrayOf(PageRange.ALL_PAGES), output, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                    override fun onWriteFinished(pages: Array<out PageRange>?) {
                        // The descriptor is closed before the caller is told, on success and
                        // failure alike, so the file is complete when read.
                        output.close()
                        callback.onResult(Result(file, null))
                    }

                    override fun onWriteFailed(error: CharSequence?) {
                        output.close()
                        callback.onResult(Result(null, Exception(error?.toString())))
                    }
                })
            }

            override fun onLayoutFailed(error: CharSequence?) {
                callback.onResult(Result(null, Exception(error?.toString())))
            }
        }, null)
    }
}

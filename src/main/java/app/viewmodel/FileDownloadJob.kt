/*
 * Writes a downloaded stream to a local file, restores the database from that file and, if the
 * restore worked, shows a restart dialog. The whole stream is read into memory and written out in
 * one go. restoreFromBackup then gets the file's Uri, signedIn is set to false, and the dialog is
 * shown on the main dispatcher because it builds views.
 */
package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Context
import android.net.Uri
import app.callbacks2.DismissClickListener
import com.cyridex.sefaro.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class FileDownloadJob(
    private val file: File?,
    private val stream: InputStream?,
    private val viewModel: FactorListViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = download()

    suspend fun download() {
        // Both file and stream must be non-null; either !! throws otherwise.
        file!!.also {
            val buffer = stream!!.readBytes()
            FileOutputStream(
                it
            ).use {
                    stream -> stream.write(buffer)
            }
            val flag = viewModel.bll.restoreFromBackup(context, Uri.fromFile(it))
            // postValue is safe from any thread, unlike setValue, since this job may run off the
            // main thread.
            viewModel.signedIn.postValue(false)
            val restoreDialogJob = RestoreDialogJob(flag, context)
            withContext(Dispatchers.Main) {
                restoreDialogJob.run()
            }
        }
    }

    /**
     * Shows a non-cancelable restart notice only when restored is true; otherwise it does nothing.
     */
    class RestoreDialogJob(private val restored: Boolean, private val context: Context) {
        fun run() {
            if (restored) {
                MaterialAlertDialogBuilder(
                    context
                ).also {
                    it.setMessage(R.string.restart_app)
                    it.setCancelable(false)
                    it.setPositiveButton(R.string.realized, DismissClickListener(2))
                    it.show()
                }
            }
        }
    }
}

/*
 * Downloads a file from the downloads server into the public Downloads folder and reports each
 * step as a DownloadState emitted into a flow collector. From Android Q it creates the entry
 * through MediaStore; on older versions it writes a File and gets its Uri from FileProvider. It
 * emits Progress after every buffer read, then Completed with the Uri, or Failed and stops early.
 * The connection is disconnected in the finally block on every exit path.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

@Suppress("BlockingMethodInNonBlockingContext")
class DownloadCoroutine(val remotePath: String, val context: Context, val fileName: String, val mimeType: String) {
    /**
     * Being an extension on FlowCollector, it must be called inside a flow builder, and emits go
     * straight to that collector.
     */
    suspend operator fun FlowCollector<DownloadState>.invoke() {
        val url = URL(app.remote.ServerUrls.downloads() + remotePath)
        val urlConnection = url.openConnection() as HttpURLConnection

        try {
        urlConnection.connect()

        // Any non-2xx status ends the download before anything is written to storage.
        if (urlConnection.responseCode !in 200..299) {
            emit(DownloadState.Failed(IllegalStateException("HTTP ${urlConnection.responseCode}")))
            return
        }

        val total = urlConnection.contentLength
        // contentLength is -1 when the server sends no length, and a positive total is required
        // because it is the divisor in the percentage below.
        if (total <= 0) {
            emit(DownloadState.Failed(IllegalStateException("Unknown file size")))
            return
        }

        val outputStream: OutputStream?
        val downloadUri: Uri

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // MediaStore path
            val values = ContentValues().apply {
                put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                put(MediaStore.Downloads.MIME_TYPE, mimeType)
                put(
                    MediaStore.Downloads.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS
                )
            }

            // The !! throws if MediaStore refuses the insert, and that exception leaves this
            // method rather than becoming a Failed state.
            val uri =
                context.contentResolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    values
                )!!

            downloadUri = uri

            outputStream = context.contentResolver.openOutputStream(uri)

        } else {

            val downloadsDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs()
            }

            // Removing slashes keeps the name from pointing into a subfolder of Downloads.
            val file = File(downloadsDir, fileName.replace("/",""))
            if (!file.exists()) {
                file.createNewFile()
            }

            outputStream = FileOutputStream(file)
            // The FileProvider authority is the package name plus ".fileprovider".
            downloadUri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }

        val input = urlConnection.inputStream
        val buffer = ByteArray(8 * 1024)
        var bytesRead: Int
        var downloaded: Long = 0

        input.use { inp ->
            outputStream.use { output ->
                while (inp.read(buffer).also { bytesRead = it } != -1) {
                    output?.write(buffer, 0, bytesRead)
                    downloaded += bytesRead
                    // For example, 4096 of 10000 bytes gives 409600 / 10000 = 40. Emitting on
                    // every 8 KB read can repeat the same percent.
                    val percent = (downloaded * 100 / total).toInt()
                    emit(DownloadState.Progress(percent))
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                // Setting IS_PENDING to 0 marks the MediaStore entry as finished, so other apps
                // can see it.
                put(MediaStore.Downloads.IS_PENDING, 0)
            }
            context
                .contentResolver
                .update(downloadUri, values, null, null)
        }

        emit(DownloadState.Completed(downloadUri))
        } finally {
        urlConnection.disconnect()
        }
    }

}

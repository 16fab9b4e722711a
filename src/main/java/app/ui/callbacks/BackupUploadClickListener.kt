/*
 * Handles the confirm click of the backup dialog. After checking the typed name, it reads the
 * backup source file fully into memory, writes an AES-encrypted copy under that name in the public
 * Documents folder, and then uploads that copy to Drive. The reading and encryption run on the
 * calling thread inside onClick, and only the upload runs on the drive helper's executor through a
 * Play Services Task. On success the result goes through UploadSuccessCallback and then a
 * DeferredActionFunction of kind 0, which dismisses the dialog; on failure it goes to
 * DriveErrorHandler.
 */
package app.ui.callbacks

import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.common.StreamHelper
import app.config.BackupPaths
import app.drive.UploadSuccessCallback
import app.drive.service.UploadFileCallable
import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.spec.SecretKeySpec

class BackupUploadClickListener(val fileNameInput: TextInputEditText?, val fileNameLayout: TextInputLayout?, val loadingView: LinearLayout?, val activity: GoogleDriveActivity, val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val text = fileNameInput?.text
        // A null or blank name, such as three spaces, skips all of the work and only sets the
        // error on the layout.
        if (text != null && !text.isBlank()) {
            loadingView?.visibility = View.VISIBLE
            val viewModel = activity.viewModel
            val newFileName = (fileNameInput?.text ?: "noTitle").toString()
            val onUploaded = DeferredActionFunction(dialog, 0)
            val onFailed = DriveErrorHandler(dialog, activity)

            // With no drive service, the click does nothing more after the loading view is shown.
            if (viewModel.driveService != null) {
                // Read the whole source file into memory
                val sourcePath = BackupPaths.DIRECTORY + BackupPaths.FILE_NAME
                StreamHelper.getInstance()
                val input: InputStream = FileInputStream(sourcePath)
                val output = ByteArrayOutputStream()
                val buffer = ByteArray(1024)
                // Copies in 1024-byte chunks until read returns -1, so a 2500-byte file takes
                // reads of 1024, 1024 and 452 bytes.
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.close()
                val data = output.toByteArray()

                // Store an AES-encrypted copy in the public documents folder
                val backupDir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath + "/AcmeBackup"
                )
                if (!backupDir.exists()) {
                    backupDir.mkdirs()
                }
                val backupFile = File(backupDir.absolutePath + "/" + newFileName)
                // The typed name is joined to the folder path as it is, so a name such as ../other
                // would point outside the folder; this check rejects such a name before any bytes
                // are written.
                if (!isInsideDirectory(backupDir, backupFile)) {
                    loadingView?.visibility = View.GONE
                    fileNameLayout?.setError("invalid file name")
                    return
                }
                val key = SecretKeySpec("AES_KEY_16_BYTES".toByteArray(Charsets.UTF_8), "AES")
                val cipher = Cipher.getInstance("AES")
                cipher.init(Cipher.ENCRYPT_MODE, key)
                // Closing the stream through use writes the cipher's final block before the file
                // is closed, and the block returns the path that the upload uses.
                val absolutePath = CipherOutputStream(FileOutputStream(backupFile), cipher).use {
                    it.write(data)
                    backupFile.absolutePath
                }
                Log.i("Upload", "URI is $absolutePath")

                // Upload on the helper's executor, results arrive on the main thread
                val driveHelper = viewModel.driveService!!
                val task = Tasks.call(driveHelper.executor, UploadFileCallable(File(absolutePath), driveHelper, newFileName))
                val onSuccess = UploadSuccessCallback(viewModel, onUploaded)
                task.addOnSuccessListener { onSuccess(it) }
                task.addOnFailureListener { onFailed(it) }
            }
        } else fileNameLayout?.setError("can't be empty")
    }

    private fun isInsideDirectory(dir: File, file: File): Boolean {
        val base = dir.canonicalPath
        // Appending the separator stops a sibling folder such as AcmeBackupOld from matching the
        // prefix, and it also rejects the folder itself; canonical paths resolve any .. segments
        // before the comparison.
        return file.canonicalPath.startsWith(base + File.separator)
    }
}

/*
 * Saves backups and other exported files, finds them again and asks for confirmation before a
 * picked backup is restored. Data to save goes through writeFile. Before Android Q it writes a
 * file under app storage and wraps it in a FileProvider uri; from Q on it inserts a MediaStore row
 * and streams into it. copyStream does the copying and optional encryption while showLoading
 * covers the screen, and modes other than saving pass the uri on to handleFileAction.
 * saveWithPermission stores a pending task that onRequestPermissionsResult runs once storage
 * access is granted. listFiles2, findFileUri and getBackupPath locate backups with the same
 * version split.
 */
package app.backup

import app.files.FileFormats
import app.ui.ExportFolder as FileRoot
import app.ui.SaveMode
import app.ui.Utils
import app.ui.actions.DeleteCharacterListener
import app.settings.ui.RestoreBackupHandler
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.util.legacy_tools.FileModel
import com.cyridex.sefaro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import io.github.inflationx.viewpump.ViewPumpContextWrapper

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.spec.SecretKeySpec

/**
 * Base activity that saves, lists and looks up backup files and asks for
 * confirmation once a backup file has been picked for restore.
 */
open class BackupActivity : InjectableActivity() {
    /**
     * A listener that handles a backup file picked for restore.
     */
    var restoreListener: RestoreBackupHandler? = null

    /**
     * [Runnable] waiting for the storage permission.
     */
    private var pendingTask: Runnable? = null
    /**
     * Set by showLoading(true) and cleared by showLoading(false); null while no overlay is shown.
     * Only the latest overlay is kept, so each true call must be followed by a false call before
     * the next true, or the earlier overlay can no longer be removed.
     */
    private var loadingOverlay: RelativeLayout? = null

    /**
     * Reserved request code for restore actions.
     */
    val restoreRequestCode = 488

    /**
     * Request code used when requesting permissions.
     */
    private val permissionRequestCode = 894

    private val startTime = System.currentTimeMillis()
    /**
     * Forces right-to-left layout and sets the Persian locale "fa" both as the JVM default and in
     * the resource configuration, so resources looked up afterwards use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity)
        val selectedLocale = Locale("fa")
        Locale.setDefault(selectedLocale)
        val configuration: Configuration = resources.getConfiguration()
        configuration.setLocale(selectedLocale)
        resources.updateConfiguration(configuration, resources.getDisplayMetrics())
    }

    /**
     * Wraps the base context with [ViewPumpContextWrapper].
     */
    final override fun attachBaseContext(newBase: Context) {
        // Every view this activity inflates goes through ViewPump, and final keeps subclasses from
        // dropping the wrapping.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Reacts only to restoreRequestCode. On RESULT_OK, restoreListener and the returned data uri
     * must both be non-null or the !! operators throw. The file is not restored here; it goes with
     * the handler to the positive button of a confirmation dialog, and the negative button only
     * dismisses it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == restoreRequestCode) {
                val listener = restoreListener!!
                val fileUri = data!!.data!!
                // Ask for confirmation before restoring the picked backup.
                val handler = listener as RestoreBackupHandler
                // The dialog is built on the handler's context rather than on this activity.
                val builder = MaterialAlertDialogBuilder(handler.context)
                builder.setTitle(R.string.restore_backup)
                builder.setMessage(R.string.backup_recovery_message)
                builder.setPositiveButton(R.string.yes, DeleteCharacterListener(1, handler, fileUri))
                builder.setNegativeButton(R.string.no, null)
                builder.show()
            }
        } else if (requestCode == restoreRequestCode) {
            // The listener must be set even when no file was picked.
            restoreListener!!
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array is rejected explicitly because all() is true on an empty
        // array. If any permission is denied, pendingTask stays set but does not run.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            pendingTask?.run()
        }
    }

    /**
     * Writes the [inputArray] to local storage.
     * @param saveMode     determines whether the data is encrypted and whether or not
     *            some sort of external application should act on the file
     * @param fileName    a name to use for this file
     * @param fileFormat  expected format type, decides the file extension and mime type
     * @param target   appended to the base path while writing, its use is to avoid
     *            collision of file names by having a folder per target.
     */
    fun writeFile(
        inputArray: ByteArray,
        fileFormat: Int,
        fileName: String,
        saveMode: SaveMode?,
        target: FileRoot
    ) {
        // Both stay null unless a write succeeds; result is the only value used after the version
        // branch.
        var file: File? = null
        var result: Uri? = null
        // Only SaveEncrypt turns encryption on, in both version branches.
        val encrypt = saveMode === SaveMode.SaveEncrypt
        val bais = ByteArrayInputStream(inputArray)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            var path: String
            // Save and SaveEncrypt write into the target folder; every other mode, including null,
            // writes to Temp and the file is then handed to handleFileAction.
            if (saveMode === SaveMode.Save || saveMode === SaveMode.SaveEncrypt) {
                path = Utils.getInstance().getAppStoragePath(target)
            } else {
                path = Utils.getInstance().getAppStoragePath(FileRoot.Temp)
            }
            val basePath = File(path)
            // mkdirs can fail, so existence is checked again; if the folder is still missing
            // nothing is written and result stays null.
            if (!basePath.exists()) {
                basePath.mkdirs()
            }
            if (basePath.exists()) {
                // The name is fileName, a dot and the extension for fileFormat, e.g. "b1" with
                // extension "x" gives "b1.x". createNewFile keeps an existing file and
                // FileOutputStream truncates it, so an equal name overwrites the earlier backup.
                val fileExn = File(
                    basePath.absolutePath + File.separator + fileName + "." + FileFormats.getExtension(
                        fileFormat
                    )
                )
                try {
                    fileExn.createNewFile()
                    file = File(
                        basePath.absolutePath + File.separator + fileName + "." + FileFormats.getExtension(
                            fileFormat
                        )
                    )
                    if (file.exists()) {
                        try {
                            FileOutputStream(file).use { copyStream(bais, it, encrypt) }
                            // If copying or building the uri throws, the partly written file is
                            // deleted and result stays null.
                            result = FileProvider.getUriForFile(this, "com.cyridex.sefaro.fileprovider", file)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            fileExn.delete()
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            val mimeTypes: String = NumberFormatter.getInstance().getMimeType(FileFormats.getExtension(fileFormat))
            val mimeType = if (mimeTypes == "*/*") "application/octet-stream" else mimeTypes
            val values = ContentValues()
            values.put(
                MediaStore.MediaColumns.DISPLAY_NAME,
                fileName + "." + FileFormats.getExtension(fileFormat)
            )
            values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, getBackupPath(target))
            values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())

            try {
                val contentUri =
                    MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                // A null insert result makes the !! throw into the catch block. Any failure after
                // the row exists deletes that row, and the error text is shown as a toast.
                result = contentResolver.insert(contentUri, values)
                val os = contentResolver.openOutputStream(result!!)!!
                os.use { copyStream(bais, it, encrypt) }
            } catch (e: Exception) {
                result?.let { contentResolver.delete(it, null, null) }
                result = null
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show()
            }
        }
        // Nothing else happens when the write failed. A null saveMode reaches handleFileAction but
        // matches none of its branches.
        val fileUri = result ?: return
        if (saveMode !== SaveMode.Save && saveMode !== SaveMode.SaveEncrypt) {
            handleFileAction(fileUri, fileFormat, saveMode)
        }
    }

    /**
     * Handles the [file] according to the provided [saveMode] and [fileFormat]
     */
    fun handleFileAction(file: Uri, fileFormat: Int, saveMode: SaveMode?) {
        // Each mode builds an intent that carries the uri and a read grant; other modes start
        // nothing. Share starts ACTION_SEND directly, while Print wraps the same intent in a
        // chooser with no title.
        if (saveMode === SaveMode.Share) {
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_STREAM, file)
            share.setTypeAndNormalize(NumberFormatter.getInstance().getMimeType(FileFormats.getExtension(fileFormat)))
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(share)
        } else if (saveMode === SaveMode.Print) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setTypeAndNormalize(NumberFormatter.getInstance().getMimeType(FileFormats.getExtension(fileFormat)))
            startActivity(Intent.createChooser(intent, null))
        } else if (saveMode === SaveMode.Show) {
            // The intent is first filled with the calling package and activity under both the
            // androidx and support-library extra keys. It then becomes ACTION_VIEW on the uri,
            // with the stream extra and clip data removed and the read flag cleared and added
            // again, so the grant rides on the data uri alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val intent = Intent()
                    .setAction(Intent.ACTION_SEND)
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", this.packageName)
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", this.packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                var context = this as Context
                var activity: Activity? = null
                // Unwraps ContextWrappers until an Activity is found; since this object is an
                // Activity, the first pass ends the loop.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                if (activity != null) {
                    val componentName = activity.componentName
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
                }
                intent.action = Intent.ACTION_SEND
                intent.removeExtra(Intent.EXTRA_STREAM)
                intent.clipData = null
                intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
                intent.setDataAndType(
                    file,
                    NumberFormatter.getInstance().getMimeType(FileFormats.getExtension(fileFormat))
                )
                intent.action = Intent.ACTION_VIEW
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(intent)
            } else {
                // Before Q the uri is opened with ACTION_VIEW carrying read and write grant flags,
                // and the same grants are also given to this app's own package.
                val view = Intent(Intent.ACTION_VIEW)
                view.setDataAndTypeAndNormalize(
                    file,
                    NumberFormatter.getInstance().getMimeType(FileFormats.getExtension(fileFormat))
                )
                view.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                grantUriPermission(
                    applicationContext.packageName, file,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )

                startActivity(view)
            }
        }
    }

    /**
     * Before Android Q, if the storage permission is not granted, initiates a
     * [ActivityCompat.requestPermissions] request; otherwise runs the pending
     * task. From Android Q on, writes the backup directly.
     */
    fun saveWithPermission(fileName: String?, data: ByteArray?) {
        // These are the same fixed values BackupSaveTask uses, so both paths write the file in the
        // same way.
        val saveMode = SaveMode.SaveEncrypt
        val fileFormat = 3
        val target = FileRoot.BackUp

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Stored before the permission check so onRequestPermissionsResult can run it later.
            // The cast requires this activity to be a BackupManagement, otherwise it throws
            // ClassCastException.
            pendingTask = BackupSaveTask(this as BackupManagement, data, fileName);
            val requestPermissions = ArrayList<String>()
            for (p in permissions) {
                if (ContextCompat.checkSelfPermission(
                        this, p
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    requestPermissions.add(p)
                }
            }
            if (requestPermissions.size > 0) {
                ActivityCompat.requestPermissions(
                    this,
                    requestPermissions.toTypedArray<String>(),
                    permissionRequestCode
                )
            } else {
                // All permissions have been granted, run the pending task.
                pendingTask?.run()
            }
        } else {
            // No permission is requested from Q on; data and fileName must be non-null here, as in
            // BackupSaveTask.
            writeFile(data!!, fileFormat, fileName!!, saveMode, target)
        }
    }

    /**
     * Copies the input stream into the output stream.
     * If [encrypt] is true, create a CipherOutputStream around [os] and write to it, otherwise
     * write to [os] normally.
     */
    fun copyStream(bais: ByteArrayInputStream, os: OutputStream, encrypt: Boolean) {
        // The finally block removes the overlay even when cipher setup or a write throws.
        showLoading(true)
        try {
            var cipherOut: CipherOutputStream? = null
            if (encrypt) {
                val keyBytes = "AES_KEY_16_BYTES".toByteArray(Charsets.UTF_8);
                val skeySpec = SecretKeySpec(keyBytes, "AES");
                // Only the algorithm is named, so mode and padding are the provider defaults.
                val cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
                cipherOut = CipherOutputStream(os, cipher);
            }
            val buffer = ByteArray(4096)
            var len = 0
            // read returns -1 at the end; e.g. 10,000 bytes are written as 4096, 4096 and 1808.
            while (bais.read(buffer).also { len = it } > 0) {
                if (encrypt) {
                    cipherOut!!.write(buffer, 0, len)
                } else {
                    os.write(buffer, 0, len)
                }
            }
            // Closing the CipherOutputStream finishes the cipher, writing its final block, and
            // also closes os; without it the encrypted output would be cut short.
            if (encrypt) {
                cipherOut!!.flush()
                cipherOut!!.close()
            } else {
                os.flush()
                os.close()
            }
            bais.close()
        } finally {
            showLoading(false)
        }
    }

    /**
     * Shows or removes a full-screen progress overlay.
     */
    fun showLoading(isLoading: Boolean) {
        // The clickable full-screen layout with a centered indeterminate spinner sits above the
        // content, so touches do not reach the views below.
        if (isLoading) {
            loadingOverlay = RelativeLayout(this)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            )
            loadingOverlay!!.setBackgroundColor(getResources().getColor(R.color.wait_transparent))
            loadingOverlay!!.gravity = Gravity.CENTER
            val progressView = CircularProgressIndicator(this, null)
            progressView.isIndeterminate = true
            loadingOverlay!!.addView(progressView)
            addContentView(loadingOverlay, layoutParams)
            loadingOverlay!!.isClickable = true
        } else {
            // Does nothing when no overlay is shown; the cast assumes the overlay is still
            // attached to a ViewGroup.
            val viewToRemove = loadingOverlay
            if (viewToRemove != null) {
                val parentViewGroup = viewToRemove.parent as ViewGroup
                parentViewGroup.removeView(viewToRemove)
                loadingOverlay = null
            }
        }
    }

    /**
     * Lists files under the backup folder.
     *
     * @return [FileModel] containing information about files and
     * null if no files found
     */
    fun listFiles2(): ArrayList<FileModel?>? {
        val target = FileRoot.BackUp
        val path = getBackupPath(target)
        val result: ArrayList<FileModel?>?
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val f = File(path)
            val files = f.listFiles()
            result = ArrayList<FileModel?>()
            if (files != null) {
                for (file in files) {
                    val fm = FileModel()
                    fm.name = file.name
                    fm.setFileRoot(target)
                    result.add(fm)
                }
            }
        } else {
            val uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
            // From Q on, rows are matched by exact equality on the RELATIVE_PATH column against
            // getBackupPath.
            val cursor = getContentResolver().query(
                uri,
                null,
                MediaStore.MediaColumns.RELATIVE_PATH + "=?",
                arrayOf(path),
                null
            )
            result = ArrayList()
            // Only this branch returns null. The toast joins its prefix and the path with no space
            // between them.
            if (cursor == null || cursor.getCount() == 0) {
                Toast.makeText(this, ("No file found in$path"), Toast.LENGTH_LONG).show()
                cursor?.close()
                return null
            }
            while (cursor.moveToNext()) {
                val fm = FileModel()
                // The projection is null, so every column is returned and these getColumnIndex
                // lookups find their columns.
                fm.name = (cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)))
                fm.setDateAdded(cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)))
                fm.id = (cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID)))
                fm.setFileRoot(target)
                result.add(fm)
            }
            cursor.close()
        }
        return result
    }

    /**
     * @param idName a MediaStore id of the file or its name
     * @param direct on older versions, return the plain file path instead of a
     * [FileProvider] uri
     * @return the [Uri] for the requested file and null if there is none
     */
    fun findFileUri(idName: String, direct: Boolean): Uri? {
        val target = FileRoot.BackUp

        // A string that parses as an int is taken as a MediaStore id and the name is cleared; any
        // other string is kept as a name, so a name made only of digits is treated as an id. E.g.
        // "42" gives fileId 42, while "b1.x" keeps the name.
        var directoryName: String? = idName
        var fileId: Int? = null
        try {
            fileId = Integer.parseInt(idName)
            directoryName = null
        } catch (e: Exception) {
            // Not a numeric id, look the file up by its name.
            fileId = null
        }
        var fileUri: Uri? = null
        val path = getBackupPath(target)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Q only names are supported, so an id gives the not-exists toast and null.
            if (directoryName == null) {
                Toast.makeText(this, getString(R.string.file_not_exists), Toast.LENGTH_SHORT).show()
                return null
            }
            // The last match wins. With direct, the joined path is returned even when nothing
            // matched; otherwise a match is required and the path is turned into a FileProvider
            // uri.
            for (f in listFiles2()!!) {
                if (f!!.name == directoryName) {
                    fileUri = Uri.parse(Utils.getInstance().getAppStoragePath(target) + directoryName)
                }
            }
            if (direct) {
                return Uri.parse(Utils.getInstance().getAppStoragePath(target) + directoryName)
            } else {
                if (fileUri == null) {
                    Toast.makeText(this, getString(R.string.file_not_exists), Toast.LENGTH_SHORT).show()
                    return null
                }
                return FileProvider.getUriForFile(this, "com.cyridex.sefaro.fileprovider", File(fileUri!!.path!!))
            }
        } else {
            val uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
            val cursor = getContentResolver().query(
                uri,
                null,
                MediaStore.MediaColumns.RELATIVE_PATH + "=?",
                arrayOf(path),
                null
            )
            // This query only checks that the folder has any row. It is closed before the name
            // search because listFiles2 runs its own query.
            if (cursor == null || cursor.getCount() == 0) {
                Toast.makeText(
                    this,
                    "No file found in$path",
                    Toast.LENGTH_LONG
                ).show()
                cursor?.close()
                return null
            }
            if (fileId == null) {
                cursor.close()
                // The name search appends the stored _ID of the last row with that name. An id
                // given directly is appended without checking that such a row exists, e.g. 42
                // gives the files collection uri ending in /42.
                for (f in listFiles2()!!) {
                    if (f!!.name == directoryName) {
                        fileUri = ContentUris.withAppendedId(uri, Integer.parseInt(f.id!!).toLong())
                    }
                }
                if (fileUri == null) {
                    Toast.makeText(this, getString(R.string.file_not_exists), Toast.LENGTH_SHORT)
                        .show()
                    return null
                }
            } else {
                fileUri = ContentUris.withAppendedId(uri, fileId.toLong())
                cursor.close()
            }
            return fileUri
        }
    }

    companion object {
        /**
         * Returns a file path appropriate for the Android version that the app is being run on.
         * Contains a public directory only appended to $target.
         *
         * @param target the folder to append to the file path
         * @return a string containing the path of the backup directory
         */
        fun getBackupPath(target: FileRoot): String? {
            // Before Q this is the absolute app storage path for target. From Q on it is a
            // relative path under Documents ending with target.folderName and a separator;
            // writeFile stores it as RELATIVE_PATH and the queries match against it.
            var basePath: String? = null
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                basePath = Utils.getInstance().getAppStoragePath(target)
            } else {
                basePath = Environment.DIRECTORY_DOCUMENTS + File.separator + "ExampleStore" + File.separator + target.folderName + File.separator
            }
            return basePath
        }


    }
}

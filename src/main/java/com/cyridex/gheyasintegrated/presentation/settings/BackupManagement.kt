/*
 * Lists the backup files returned by the inherited listFiles2 in a RecyclerView. It wires the
 * back, create, restore-from-file and google_drive_button buttons to listener objects. The files
 * list is handed to FileListAdapter, refilled by refreshList and then announced with
 * notifyDataSetChanged. A restore asks for confirmation in a dialog, runs
 * DatabaseHelper.restoreFromBackup off the main thread, then reports back on the main thread with
 * a restart notice or a failure toast.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiCallback
import app.callbacks3.CallbackAdapter
import app.database.DatabaseHelper
import app.settings.ui.DialogClickListener
import app.settings.ui.SettingsBackupActivity
import app.ui.FileListAdapter
import app.ui.actions.ActionClickListener2
import app.ui.actions.CallbackRouter
import app.ui.actions.CashDeskFieldClickListener
import app.ui.actions.ClickDispatcher2
import app.ui.actions.DialogButtonListener
import app.ui.actions.PosSaveClickListener
import app.ui.actions.ResultDispatcher
import com.cyridex.gheyasintegrated.util.legacy_tools.CloudFile
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import share.ShareHandler
import javax.inject.Inject

/**
 * Local backups: lists the encrypted copies of the database, makes a new one, and restores the
 * database from a listed or picked file.
 */
class BackupManagement : SettingsBackupActivity() {

    @Inject
    lateinit var dbHelper: DatabaseHelper

    lateinit var backupLauncher: ActivityResultLauncher<Intent>

    val context: Context
        get() = this

    private val files = ArrayList<CloudFile>()
    private lateinit var adapter: FileListAdapter
    private lateinit var emptyText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_backup_management)
        // This is registered in onCreate, before the activity starts, as registerForActivityResult
        // requires; results go to MultiCallback.
        backupLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MultiCallback(4, this) as ActivityResultCallback<ActivityResult>
        )

        ActivityCompat.requireViewById<ImageButton>(this, R.id.back_button).setOnClickListener(ClickDispatcher2(8, this))
        ActivityCompat.requireViewById<MaterialButton>(this, R.id.create_backup_button).setOnClickListener(ActionClickListener2(7, this))
        ActivityCompat.requireViewById<MaterialButton>(this, R.id.restore_file_button).setOnClickListener(CashDeskFieldClickListener(9, this))
        ActivityCompat.requireViewById<MaterialButton>(this, R.id.google_drive_button).setOnClickListener(PosSaveClickListener(5, this))
        emptyText = ActivityCompat.requireViewById(this, R.id.empty_text)

        adapter = FileListAdapter(
            files,
            ResultDispatcher(2, this),
            ShareHandler(this),
            CallbackAdapter(0, this),
            CallbackRouter(3, this)
        )
        val list = ActivityCompat.requireViewById<RecyclerView>(this, R.id.backup_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The first listing appears as soon as the screen opens.
        refreshList()
    }

    /**
     * Reads the backup folder again and shows what is there.
     */
    fun refreshList() {
        // Clearing first keeps stale entries out when files have left the folder.
        files.clear()
        val found = listFiles2()
        // A null listing is treated as an empty folder.
        if (found != null) {
            for (fm in found) {
                // A file with no id uses its name as the id, so every CloudFile gets one.
                files.add(CloudFile(fm!!.name, fm.id ?: fm.name, fm.dateAdded))
            }
        }
        // The empty message shows only when nothing was found.
        emptyText.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        // The whole list is redrawn, since any entry may have changed.
        adapter.notifyDataSetChanged()
    }

    /**
     * Writes the database bytes as an encrypted backup named [name].
     */
    fun saveBackup(name: String?, data: ByteArray) {
        // This only hands on to the inherited saveWithPermission, and name may be null here.
        saveWithPermission(name, data)
    }

    /**
     * Asks before restoring the database from the listed backup [idName].
     */
    fun selectCloudFile(idName: String?) {
        // Only the yes button passes idName on to DialogClickListener; the no button just closes
        // the dialog.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.restore_backup)
            .setMessage(R.string.backup_recovery_message)
            .setPositiveButton(R.string.yes, DialogClickListener(this, idName!!, 0))
            .setNegativeButton(R.string.no, null)
            .show()
    }

    fun openCloudFile(idName: String?) {
        // Same path as selectCloudFile, so the restore still asks first.
        selectCloudFile(idName)
    }

    fun handleBackupFile(uri: Uri?) {
        // A null uri does nothing.
        if (uri != null) {
            restoreFrom(uri)
        }
    }

    /**
     * Replaces the database with the decrypted backup at [uri]; the app has to start again on it.
     */
    fun restoreFrom(uri: Uri) {
        // Loading is turned on before the work starts and turned off on the main thread once it
        // ends, whether or not the restore succeeded.
        showLoading(true)
        // The restore runs on the IO dispatcher inside lifecycleScope, so it is cancelled if the
        // activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val restored = dbHelper.restoreFromBackup(this@BackupManagement, uri)
            // The dialog and the toast must be shown back on the main thread.
            withContext(Dispatchers.Main) {
                showLoading(false)
                if (restored) {
                    // The dialog is not cancelable, so the notice can only be closed with its
                    // button.
                    MaterialAlertDialogBuilder(this@BackupManagement)
                        .setMessage(R.string.restart_app)
                        .setCancelable(false)
                        .setPositiveButton(R.string.realized, DialogButtonListener(3))
                        .show()
                } else {
                    Toast.makeText(this@BackupManagement, R.string.operation_failed, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

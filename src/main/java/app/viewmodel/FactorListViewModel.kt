/*
 * Holds the Drive screen's state as LiveData and runs the file listing. queryFiles does nothing
 * until driveService is set. After that it runs FileListQuery on the service's executor and
 * delivers success and failure to handlers on the main thread, passing this view model to each.
 */
package app.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseHelper
import app.invoicing.ui.ListenerAdapter
import app.ui.actions.ActionCallback
import app.ui.callbacks.ResultHandler
import app.util.DriveService
import app.util.FileListQuery
import com.google.api.services.drive.model.File

class FactorListViewModel(
    val bll: DatabaseHelper
) : ViewModel() {
    val tag = "GoogleDriveViewModel"
    val signedIn = MutableLiveData(true)
    val loading = MutableLiveData(false)
    val files =
        MutableLiveData<List<File>>(emptyList())
    var driveService: DriveService? = null

    fun queryFiles() {
        if (driveService == null) {
            return
        }
        // LiveData.setValue throws off the main thread, so queryFiles must be called from the main
        // thread.
        signedIn.setValue(true)
        Log.d(tag, "Querying for files.")

        // The query runs on the service's executor. Both listeners are posted to MAIN_THREAD, so
        // they may update LiveData with setValue.
        com.google.android.gms.tasks.Tasks.call(driveService!!.executor, FileListQuery(driveService!!))
            .addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, ListenerAdapter(9,
                ActionCallback(13, this@FactorListViewModel)
            ))
            .addOnFailureListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, ResultHandler(6, this@FactorListViewModel))
    }
}

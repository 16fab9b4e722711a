/*
 * Bridges several callback interfaces into one class: kind selects the branch in onActivityResult,
 * and target is cast to whatever screen or function each callback serves. The casts run only when
 * a callback fires, so a kind paired with the wrong target throws ClassCastException at that
 * moment, not at construction.
 */
package app.callbacks3

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import androidx.core.content.FileProvider

import androidx.activity.result.ActivityResultCallback

import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.gheyasintegrated.presentation.settings.UserEditActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryDefinitionsFragment
import com.cyridex.gheyasintegrated.util.legacy_tools.CloudFile
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar


import app.chart.ChartRange as SimpleDate

import app.report.ChartFragment

import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard


import com.bumptech.glide.request.RequestOptions

import app.ui.picker.PickerDialog

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener


import java.io.File

class CallbackAdapter(
    val kind: Int,
    val target: Any
) : ActivityResultCallback<Any?>, PickerDialog.DateListener, SynchronizationGuard.CriticalSection<Any?>,
    OnCompleteListener<Any?>, OnFailureListener {
    /**
     * Target must be a one-argument function here; it receives the exception itself, while the log
     * line carries none of its detail.
     */
    override fun onFailure(error: Exception) {
        Log.e("upload", "ERROR")
        (target as (Any?) -> Unit).invoke(error)
    }

    /**
     * Target must be a BackupManagement and item a CloudFile; only the file's idName is passed on.
     */
    fun onItemClick(item: Any?) {
        (target as BackupManagement).openCloudFile((item as CloudFile).idName)
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                val granted = result as Boolean
                if (!granted) {
                    // Only a denied permission produces a message; a grant does nothing.
                    Snackbar.make((target as LandingActivity).binding.contentLayout, "notifications blocked", 0).show()
                }
            }

            4 -> {
                val granted = result as Boolean
                if (granted) {
                    val activity = target as StoreEditActivity
                    // A fresh temp JPEG in the cache dir is exposed through the file provider, and
                    // its uri is stored on the activity before launch so the picture result can be
                    // matched to the file the camera wrote.
                    val file = File.createTempFile("temp_file", ".jpeg", activity.cacheDir)
                    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
                    activity.cameraImageUri = uri
                    activity.takePictureLauncher.launch(uri, null)
                }
            }

            5 -> {
                // A null uri means nothing was picked, and the branch then does nothing.
                val uri = result as Uri?
                if (uri != null) {
                    val activity = target as UserEditActivity
                    // The image is requested at 800 by 800 with the disk cache off, so each pick
                    // is decoded from the uri again.
                    val request: com.bumptech.glide.RequestBuilder<Bitmap> = com.bumptech.glide.Glide.with(activity).asBitmap()
                        .load(uri).apply(RequestOptions().override(800, 800))
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    request.into(UserEditActivity.AvatarTarget(activity))
                }
            }

            else -> {
                val viewModel = (target as TreasuryDefinitionsFragment).viewModel
                // Every other kind ignores result and only reloads the DASTACHAK list from the
                // repository into its LiveData.
                viewModel.dastachakList.setValue(viewModel.repository.query(DASTACHAK::class.java, null, "", null))
            }
        }
    }

    // month arrives zero-based
    override fun onDateSet(year: Int, month: Int, positionOffsetPixels: Int) {
        (target as ChartFragment).viewModel.dateRange.setValue(SimpleDate(positionOffsetPixels, month + 1, year))
    }

    override fun execute(): Any? {
        return null
    }

    override fun onComplete(task: Task<Any?>) {
    }

}

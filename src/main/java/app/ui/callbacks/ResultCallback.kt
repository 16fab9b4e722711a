/*
 * Handles activity results, text input, Firebase component creation, a standby-bucket lookup and
 * task completion for several screens, with type choosing the branch and target supplying the
 * object it acts on. Activity results refresh lists, store returned filters in view models, load a
 * picked image into a thumbnail, or start a camera capture into a cache file. Text input writes an
 * amount or search text into view-model state. Branches cast target, and often result, without
 * checks, so each type code must be paired with the matching target class and result type.
 */
package app.ui.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.app.Activity
import android.app.usage.UsageStatsManager
import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.helpers.parseDoubleLoose
import app.invoicing.PopulateProductsContinuation
import app.invoicing.TaxListViewModel
import app.filter.InvoiceFilter
import app.store.viewmodel.ProductGroupsViewModel
import app.treasury.params.DataParams
import app.ui.ValueCallback
import com.cyridex.gheyasintegrated.presentation.GoogleDriveActivity
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.DefineProductCategoryActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.ManageInvoicesFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.TaxListActivity
import com.cyridex.gheyasintegrated.presentation.settings.FactorSettingsActivity
import com.cyridex.gheyasintegrated.presentation.store.ProductGroupsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.PosPaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryFilterActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryManagerFragment
import com.google.android.gms.tasks.Task
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import com.google.firebase.components.ComponentContainer as v_2
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController

/**
 * Shared callback: [type] selects the behaviour and [target] is the object it works on.
 */
class ResultCallback(
    val type: Int,
    val target: Any
) : ActivityResultCallback<Any?>, com.google.firebase.components.ComponentFactory<Any?>, ValueCallback, FunctionWithThrowable<Any?, Any?>, com.google.android.gms.tasks.OnCompleteListener<Any?> {

    /**
     * Reads the app standby bucket; input must be a UsageStatsManager.
     */
    override fun apply(input: Any): Any? {
        return (input as UsageStatsManager).appStandbyBucket
    }

    /**
     * Type 8 writes the parsed amount into the bank form's rizsanad when one exists. Any other
     * type stores the text as the treasury filter's searchText on the existing DataParams. Null
     * input throws in the filter branch, and in the amount branch when a rizsanad is present.
     */
    override fun invoke(input: String?) {
        val owner = target
        when (type) {
            8 /* PosPaymentActivity */ -> {
                (owner as PosPaymentActivity).viewModel.bankForm.rizsanad?.mablagh = input!!.parseDoubleLoose()
            }
            else /* TreasuryFilterActivity */ -> {
                val filter = (owner as TreasuryFilterActivity).viewModel.filterParams.value!! as DataParams
                filter.searchText = input!!
            }
        }
    }

    /**
     * result is an ActivityResult for most types but a Boolean for types 1 and 6. Any type not
     * listed falls through to the TreasuryManagerFragment branch.
     */
    override fun onActivityResult(result: Any?) {
        val owner = target
        when (type) {
            0 /* GoogleDriveActivity */ -> {
                val data = (result as ActivityResult).data
                if (data != null) {
                    // Only requires that a data URI came back
                    data.data!!
                    owner as GoogleDriveActivity
                }
            }
            1 /* CharacterDefineActivity */ -> {
                if (result as Boolean) {
                    val activity = owner as CharacterDefineActivity
                    val uri = activity.imageUri
                    if (uri != null) {
                        // The image at imageUri is read fully into memory and closed. Glide then
                        // decodes it sized to 800 by 800 with disk caching off, and delivers it to
                        // the thumbnail target.
                        val stream = activity.contentResolver.openInputStream(uri)
                        if (stream != null) {
                            val request: com.bumptech.glide.RequestBuilder<Bitmap> = com.bumptech.glide.Glide.with(activity)
                                .asBitmap().load(stream.use { it.readBytes() }).apply(com.bumptech.glide.request.RequestOptions().override(800, 800))
                                .apply(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
                            request.into(CharacterDefineActivity.ImageLayoutThumbnailTarget(activity))
                        }
                    }
                }
            }
            3 /* DefineProductCategoryActivity */ -> {
                val data = (result as ActivityResult).data
                if (data != null) {
                    val selected = data.getLongArrayExtra("selected")
                    if (selected != null) {
                        val viewModel = (owner as DefineProductCategoryActivity).viewModel
                        // Product population runs as a coroutine on the IO dispatcher inside the
                        // view model's scope, so clearing the view model cancels it.
                        viewModel.viewModelScope.launch(Dispatchers.IO) { PopulateProductsContinuation(selected, viewModel).invokeSuspend() }
                    }
                }
            }
            4 /* ManageInvoicesFragment */ -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing intent, missing extras or absent filter entry leaves the current
                    // invoice filter untouched.
                    result.data?.extras?.apply {
                        getSerializable("filter")?.let {
                            (owner as ManageInvoicesFragment).viewModel.filter.setValue(it as InvoiceFilter)
                        }
                    }
                }
            }
            5 /* TaxListActivity */ -> {
                // The result code is not checked, so the tax list refreshes after any return.
                result as ActivityResult
                ((owner as TaxListActivity).viewModelLazy.value as TaxListViewModel).updateRecyclerData()
            }
            6 /* FactorSettingsActivity */ -> {
                if (result as Boolean) {
                    val activity = owner as FactorSettingsActivity
                    // A new JPEG temp file in the cache directory is exposed through the
                    // FileProvider authority formed from the package name plus ".fileprovider".
                    // Its URI is kept in imageUri before the capture is launched.
                    val tempFile = File.createTempFile("temp_file", ".jpeg", activity.cacheDir)
                    val uri = FileProvider.getUriForFile(
                        activity,
                        activity.packageName + ".fileprovider",
                        tempFile
                    )
                    activity.imageUri = uri
                    activity.takePictureLauncher.launch(uri, null)
                }
            }
            7 /* ProductGroupsActivity */ -> {
                result as ActivityResult
                // Only RESULT_OK refreshes the groups view model, and loadGroups runs after that
                // refresh.
                if (result.resultCode == Activity.RESULT_OK) {
                    val activity = owner as ProductGroupsActivity
                    (activity.viewModelLazy.value as ProductGroupsViewModel).refresh()
                    activity.loadGroups()
                }
            }
            else /* TreasuryManagerFragment */ -> {
                result as ActivityResult
                val fragment = owner as TreasuryManagerFragment
                // RESULT_OK with a filter extra replaces filterParams. RESULT_CANCELED resets it
                // to a default DataParams and invalidates the request returned by
                // getOrCreateRequest, if there is one. Any other code changes nothing.
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        val serializableExtra = result.data?.getSerializableExtra("filter")
                        if (serializableExtra != null) {
                            fragment.viewModel.filterParams.setValue(serializableExtra as DataParams)
                        }
                    }
                    Activity.RESULT_CANCELED -> fragment.viewModel.let { vm ->
                        vm.filterParams.setValue(DataParams())
                        vm.getOrCreateRequest()?.invalidate()
                    }
                }
            }
        }
    }

    override fun create(container: v_2): Any? {
        // The library's own factory takes the background Executor from the container.
        return DefaultHeartBeatController.component().factory.create(container)
    }

    override fun onComplete(task: Task<Any?>) {
        // target must be a CountDownLatch; it is released once the task completes.
        (target as CountDownLatch).countDown()
    }
}

/*
 * Routes Activity Result, popup menu and Play services success callbacks through one object, with
 * the integer type choosing which branch runs and the untyped target cast to the screen that
 * branch needs. Each branch casts both the incoming value and the target to a fixed type, so
 * pairing a type with the wrong target or result kind throws ClassCastException. Activity-result
 * branches read the returned data and either update a view model's state or start coroutines on
 * the IO dispatcher in that view model's scope. Menu clicks pass the item id to a result callback,
 * and success events log a received notification.
 */
package presentation.invoices.profile

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.content.Intent
import android.graphics.Bitmap
import android.view.MenuItem
import kotlinx.coroutines.Dispatchers
import app.character.viewmodel.LoadTarafHCoroutine
import app.treasury.viewmodel.UpdateSelectedPosContinuation
import com.example.fullmodulelist.ResultCallback
import com.cyridex.gheyasintegrated.presentation.characters.profile.CharacterDetailActivity
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.presentation.settings.FactorSettingsActivity
import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import com.cyridex.gheyasintegrated.presentation.store.StoreSearchFragment
import com.cyridex.gheyasintegrated.presentation.treasury.PosDetailActivity
import com.google.firebase.messaging.FirebaseMessaging
import androidx.appcompat.widget.PopupMenu

// Shared callback; [type] selects which handler runs against [target]
class ActivityEventDispatcher(
    val type: Int,
    val target: Any?,
) : ActivityResultCallback<Any?>, PopupMenu.OnMenuItemClickListener, com.google.android.gms.tasks.OnSuccessListener<Any?> {

    /**
     * The value is an ActivityResult for types 0 and 3, a permission-grant Boolean for types 1 and
     * 2, and is not read by the fallback branch.
     */
    override fun onActivityResult(value: Any?) {
        when (type) {
            0 -> {
                val result = value as ActivityResult
                // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored.
                if (result.resultCode == -1) {
                    val viewModel = (target as CharacterDetailActivity).viewModel
                    // A successful result with no data intent throws here.
                    val data = result.data!!
                    // A missing extra yields 0L, which is still passed on to the load.
                    val tarafHId = data.getLongExtra("tarafHId", 0L)
                    // Launching in viewModelScope ties the load to the view model's life, and the
                    // IO dispatcher keeps it off the main thread.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { LoadTarafHCoroutine(viewModel, tarafHId)(this) }
                }
            }
            1 -> {
                val granted = value as Boolean
                if (granted) {
                    val activity = target as FactorSettingsActivity
                    val uri = activity.imageUri
                    if (uri != null) {
                        // The bitmap is decoded at 800 by 800 and the disk cache is skipped, so
                        // the picked image is read again from the uri on every load.
                        val request: com.bumptech.glide.RequestBuilder<Bitmap> = com.bumptech.glide.Glide.with(activity).asBitmap()
                            .load(uri).apply(com.bumptech.glide.request.RequestOptions().override(800, 800)).apply(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))
                        // The logo target receives the decoded bitmap asynchronously.
                        request.into(FactorSettingsActivity.CompanyLogoTarget(activity))
                    }
                }
            }
            2 -> {
                val granted = value as Boolean
                if (granted) {
                    val context = target as SettingsActivity
                    // Backup management opens only after the permission is granted; a denial does
                    // nothing.
                    context.startActivity(Intent(context, BackupManagement::class.java))
                }
            }
            3 -> {
                val result = value as ActivityResult
                // Only an OK result with a data intent and a non-null barcode extra changes the
                // filter.
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val barcode = data.getStringExtra("barcode")
                        if (barcode != null) {
                            val fragment = target as StoreSearchFragment
                            val filter = fragment.viewModel.filterState
                            // The current filter must already be set, or the !! throws; assigning
                            // a new copy notifies filterState observers.
                            filter.value = fragment.viewModel.filterState.value!!.copy(barcode)
                        }
                    }
                }
            }
            else -> {
                // Any type other than 0 to 3 lands here and ignores the value entirely.
                val activity = target as PosDetailActivity
                val viewModel = activity.viewModel
                // Throws if no POS has been selected yet.
                val bank = activity.viewModel.selectedPosLiveData.value!!
                val bankCode = bank.code.toLong()
                viewModel.viewModelScope.launch(Dispatchers.IO) { UpdateSelectedPosContinuation(viewModel, bankCode)() }
            }
        }
    }

    /**
     * Returning true marks the click as handled so the menu does no further processing.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        (target as ResultCallback<Int>).onResult(item.itemId)
        return true
    }

    override fun onSuccess(value: Any?) {
        val message = value as com.google.android.gms.cloudmessaging.CloudMessage?
        val messaging = target as FirebaseMessaging
        // A null message is skipped, so only real messages are logged as received.
        if (message != null) {
            com.google.firebase.messaging.MessagingAnalytics.logNotificationReceived(message.intent)
        }
    }
}

/*
 * Routes several unrelated callbacks through one object, each override casting `target` to the
 * single type it expects, so `target` must match the callback actually invoked or the cast throws
 * ClassCastException. Only onActivityResult reads `kind`: 3 adds a returned article to a
 * fragment's receipts, 4 finishes a backup save, 6 loads a picked image, and any other value adds
 * an article to an activity's list. For kind 4 the local branch reads the database file into
 * memory and hands the bytes to saveBackup. The cloud branch instead checks for an existing file
 * with the same name. The failure, selection and error callbacks update view models or show
 * dialogs directly.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.database.DatabaseUtils
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.view.accessibility.AccessibilityViewCommand as ViewAction
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheMode
import app.callbacks2.DismissClickListener
import app.database.DatabaseHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import app.events.ErrorListener
import com.bumptech.glide.request.RequestOptions as ImageOptions
import app.treasury.model.TreasuryArticle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnFailureListener
import app.viewmodel.FactorListViewModel
import com.example.fullmodulelist.ResultCallback
import com.cyridex.gheyasintegrated.component.lineartouch.TouchListener
import com.cyridex.gheyasintegrated.data.source.remote.obj.AudienceGroup
import com.cyridex.gheyasintegrated.presentation.characters.CharacterDefineActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.presentation.settings.CodeValidationFragment
import com.cyridex.gheyasintegrated.presentation.settings.StoreEditActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.util.legacy_tools.CloudFile
import com.cyridex.sefaro.R
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import java.io.ByteArrayOutputStream
import java.io.FileInputStream

private typealias ItemSelectListener = ResultCallback<Any?>

/**
 * `kind` affects only onActivityResult; every other override ignores it and depends solely on the
 * runtime type of `target`.
 */
class MultiCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : ViewAction, SynchronizationGuard.CriticalSection<Any?>, ItemSelectListener, ActivityResultCallback<ActivityResult>, OnFailureListener, ErrorListener,
    TouchListener {

    // Logs under the view model's tag and clears its loading flag so the progress state ends even
    // though the read failed.
    override fun onFailure(e: Exception) {
        val vm = target as FactorListViewModel
        Log.e(vm.tag, "Couldn't read file.", e)
        vm.loading.setValue(false)
    }

    // Copies the chosen group's code and name into the current tarafH value, then sets it again
    // even when null, so observers see the in-place change.
    override fun onResult(o: Any?) {
        val group = o as AudienceGroup
        val actThis = target as CharacterDefineActivity
        val selectedEntity = actThis.viewModel.tarafH.value
        if (selectedEntity != null) {
            selectedEntity.codeGrp = group.code
            selectedEntity.v_GroupName = group.name
        }
        actThis.viewModel.tarafH.setValue(selectedEntity)
    }

    // Returning false reports the accessibility command as not handled; the cast still throws if
    // `target` is another type.
    override fun perform(view: View, arguments: ViewAction.CommandArguments?): Boolean {
        val v = target as BottomSheetDragHandleView
        return false
    }

    override fun onActivityResult(o: ActivityResult) {
        when (kind) {
            3 -> {
                val frg = target as MultipleTypeBalanceFragment
                val vm = frg.viewModel
                val result = o as ActivityResult
                // Only RESULT_OK with an Intent carrying a "data" extra changes anything;
                // cancelled or empty results leave the receipts untouched.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (data != null) {
                        val serializable = data.getSerializableExtra("data")
                        if (serializable != null) {
                            val temp = vm.receipts
                            // The `!!` requires receipts to already hold a list. The list is
                            // mutated in place and then set again, because LiveData notifies
                            // observers only on setValue.
                            val d = vm.receipts.value!!
                            d.add(serializable as TreasuryArticle)
                            temp.setValue(d)
                            // Shows the list and redraws every row, since the inserted position is
                            // not tracked.
                            frg.binding.recyclerCash.visibility = View.VISIBLE
                            frg.binding.recyclerCash.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

            4 -> {
                val act = target as BackupManagement
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (data != null) {
                        // A missing "dropBox" extra defaults to false, so such results take the
                        // local-file branch.
                        val dropBox = data.getBooleanExtra("dropBox", false)
                        val name = data.getStringExtra("name")
                        if (!dropBox) {
                            try {
                                // The path is built as defaultName followed by defaultPath, in
                                // that order.
                                val fileInputStream =
                                    FileInputStream(DatabaseHelper.defaultName + DatabaseHelper.defaultPath)
                                val outputStream = ByteArrayOutputStream()
                                fileInputStream.use { input ->
                                    val buffer = ByteArray(1024)
                                    while (true) {
                                        val read = input.read(buffer)
                                        if (read == -1) {
                                            break
                                        }
                                        outputStream.write(buffer, 0, read)
                                    }
                                }
                                outputStream.close()
                                act.saveBackup(name, outputStream.toByteArray())
                            } catch (e: Exception) {
                                Toast.makeText(
                                    act.context,
                                    e.toString(),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            act.refreshList()
                        } else {
                            // sqlEscapeString quotes the name plus ".bak" for the WHERE clause. A
                            // null name yields the literal "null.bak".
                            val cloudFile = act.dbHelper.selectList(
                                CloudFile::class.java, null,
                                "Name=" + DatabaseUtils.sqlEscapeString("$name.bak"), null
                            )
                            act.refreshList()
                            // A non-empty match means a backup with that name already exists, so
                            // an error dialog follows the refreshed list.
                            if (cloudFile.size > 0) {
                                with(AlertDialogBuilder(act)) {
                                    setTitle(act.getString(R.string.error_saving_data))
                                    setMessage(act.getString(R.string.duplicated_name))
                                    show()
                                }
                            }
                        }
                    }
                }
            }

            6 -> {
                // This branch ignores resultCode and proceeds whenever the result carries a URI.
                val uri: Uri? = o.data?.data
                if (uri != null) {
                    val activity = target as StoreEditActivity
                    val stream = activity.contentResolver.openInputStream(uri)
                    if (stream != null) {
                        // The stream is fully read and closed by `use` before Glide decodes the
                        // bytes. The result is capped at 800x800 with disk caching disabled.
                        val requestBuilder = com.bumptech.glide.Glide.with(activity)
                            .asBitmap().load(stream.use { it.readBytes() })
                            .apply(ImageOptions().override(800, 800))
                            .apply(ImageOptions().diskCacheStrategy(CacheMode.NONE))

                        requestBuilder.into(StoreEditActivity.JpegImageTarget(activity))
                    }
                }
            }

            else -> {
                // Handles every `kind` other than 3, 4 and 6.
                val activity = target as TreasuryAddArticleActivity
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    if (data != null) {
                        val serializable = data.getSerializableExtra("data")
                        if (serializable != null) {
                            val temp = activity.viewModel.articles
                            val d = activity.viewModel.articles.value!!
                            d.add(serializable as TreasuryArticle)
                            temp.setValue(d)
                            // Recomputes the total after the added article is published.
                            activity.viewModel.updateSum()
                        }
                    }
                }
            }
        }
    }

    override fun onError() {
        val frg = target as CodeValidationFragment
        // If registrationActivity is null the loading indicator is not hidden, but the dialog is
        // still shown.
        frg.registrationActivity?.showLoading(false)

        with(AlertDialogBuilder(frg.requireContext())) {
            setTitle("خطا")
            setMessage("عملیات ارسال رمز یکبار مصرف با شکست مواجه شد. لطفا از تنظیم بودن ساعت دستگاه خود اطمینان حاصل کنید.")
            setPositiveButton("متوجه شدم", DismissClickListener(1))
            show()
        }
    }

    // Does no work and returns null.
    override fun execute(): Any? {
        return null
    }
}

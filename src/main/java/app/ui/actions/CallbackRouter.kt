/*
 * Implements seven callback interfaces so that one object can be handed to an activity-result
 * launcher, a date picker, an item or result callback, a task continuation, a SQLite helper
 * factory slot or a success listener. Only onResult and onActivityResult branch on kind.
 * onDateSet, create, then and onSuccess ignore kind and rely only on what target is cast to.
 * onEvent forwards to onResult, so both callback paths share the same branches.
 */
package app.ui.actions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.callbacks2.FactorRegisterObserver
import app.character.viewmodel.ActionRunner
import app.character.viewmodel.CharacterFilter
import app.report.ChartFragment2
import app.chart.ChartRange
import app.treasury.model.TreasuryArticle
import callbacks.ItemCallback
import app.ui.picker.PickerDialog
import com.example.fullmodulelist.ResultCallback
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import com.cyridex.gheyasintegrated.presentation.characters.SearchCharacterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.presentation.settings.UserDetailActivity
import com.cyridex.gheyasintegrated.presentation.settings.setUser
import com.cyridex.gheyasintegrated.presentation.store.ProductDefineActivity
import store.ui.StoreFilter
import com.cyridex.gheyasintegrated.presentation.store.StoreSearchFragment
import com.cyridex.gheyasintegrated.util.legacy_tools.CloudFile
import com.cyridex.sefaro.R
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class CallbackRouter(private val kind: Int, private val target: Any) :
    ActivityResultCallback<ActivityResult>, PickerDialog.DateListener, ResultCallback<Any?>, ItemCallback,
    Continuation<Any?, Any?>, SupportSQLiteOpenHelper.Factory, OnSuccessListener<Any?> {

    override fun onResult(value: Any?) {
        when (kind) {
            3 -> run {
                target as BackupManagement
                val file = value as CloudFile
                // Kind 3 asks before deleting a backup. The positive button hands the CloudFile to
                // DialogActionListener with kind 1, and the negative button has no listener, so it
                // only dismisses the dialog.
                MaterialAlertDialogBuilder(target).apply {
                    setTitle(target.getString(R.string.delete_backup))
                    setMessage(target.getString(R.string.ask_to_delete_backup))
                    setPositiveButton(target.getString(R.string.yes), DialogActionListener(1, target, file))
                    setNegativeButton(target.getString(R.string.no), null)
                    show()
                }
            }
            else -> run {
                target as ProductDefineActivity
                // Any kind other than 3 copies the unit's code into the selected Kala, if one
                // exists, and then publishes the unit itself. When selectedKala is null, only
                // selectedUnit changes.
                target.viewModel.selectedKala.value?.unit = (value as Kala_Unit).code
                target.viewModel.selectedUnit.value = value as Kala_Unit
            }
        }
    }

    override fun onEvent(item: Any?) = onResult(item)

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> run {
                target as SearchCharacterFragment
                // Results other than RESULT_OK are ignored. Because of the safe cast, a missing or
                // differently typed "filter" extra sets the state to null.
                if (result.resultCode == Activity.RESULT_OK) {
                    target.viewModel.filterState.value = result.data?.getSerializableExtra("filter") as? CharacterFilter
                }
            }
            1 -> run {
                target as FactorRegisterFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    // When a TreasuryArticle comes back, receipts are replaced by a one-element
                    // list holding it. The save below runs on every OK result, with or without
                    // data, using a runner and an observer that are both built with kind 1.
                    result.data?.getSerializableExtra("data")?.let { data ->
                        target.viewModel.receipts.value = mutableListOf(
                            data as TreasuryArticle
                        )
                    }
                    target.viewModel.saveFactor(false,  ActionRunner(1,target), FactorRegisterObserver(target,1))
                }
            }
            4 -> run {
                target as UserDetailActivity
                val viewModel = target.viewModel
                // Kind 4 ignores the result code. setUser runs on the IO dispatcher inside
                // viewModelScope, so clearing the view model cancels it.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.setUser() }
            }
            else -> {
                target as StoreSearchFragment
                // Every kind other than 0, 1 and 4 lands here, and only an OK result updates the
                // store filter state.
                if (result.resultCode == Activity.RESULT_OK) {
                    target.viewModel.filterState.value = result.data?.getSerializableExtra("filter") as StoreFilter
                }
            }
        }
    }

    override fun onDateSet(year: Int, month: Int, day: Int) {
        target as ChartFragment2
        // The +1 turns a zero-based month into the range 1 to 12. For example, month 0 and day 15
        // become ChartRange(15, 1, year), with day first and year last.
        target.viewModel.date.value = ChartRange(day, month + 1, year)
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        target as Context
        val callback = configuration.callback
        val name = configuration.name
        // A named file is required because the helper is rebuilt for the no-backup directory. A
        // null or empty name makes require throw IllegalArgumentException. The caller's callback
        // and name are carried over unchanged.
        require(!(name == null || name.isEmpty())) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        // Helper kept in the no-backup directory, allowing data loss on recovery
        return FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(target)
                .name(name)
                .callback(callback)
                .noBackupDirectory(true)
                .allowDataLossOnRecovery(true)
                .build()
        )
    }

    /**
     * Turns the task's Bundle result into a token string or an IOException. A null bundle fails as
     * SERVICE_NOT_AVAILABLE. Reading task.result itself throws if the task failed.
     */
    override fun then(task: Task<Any?>): Any? {
        val extras = task.result as Bundle?
        if (extras == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // When both keys are present, registration_id wins over unregistered.
        val token = extras.getString("registration_id") ?: extras.getString("unregistered")
        if (token != null) {
            return token
        }
        val err = extras.getString("error")
        // The error "RST" is mapped to INSTANCE_ID_RESET, and any other non-null error is thrown
        // with its own text. A bundle holding neither a token nor an error is logged with a stack
        // trace before failing.
        if ("RST" == err) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (err != null) {
            throw IOException(err)
        }
        Log.w("FirebaseMessaging", "Unexpected response: " + extras, Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * target must be a one-argument function, and it receives the success value unchanged. Its
     * return value is discarded.
     */
    override fun onSuccess(value: Any?) {
        (target as (Any?) -> Any?)(value)
    }
}

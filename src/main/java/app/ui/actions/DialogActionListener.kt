/*
 * Handles dialog button presses for two screens, chosen by `caseIndex`, with `argument` carrying
 * the item the dialog was about. Index 0 deletes a character in a coroutine and then runs a
 * callback on the fragment. Every other index deletes a backup file, by path before Android 10 and
 * through the content resolver from Android 10 on. It then shows a toast only on success and
 * always refreshes the backup list. The `which` button id is not read, so the listener must only
 * be attached to the button that should trigger the action.
 */
package app.ui.actions

import android.app.RecoverableSecurityException
import android.content.DialogInterface
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.character.viewmodel.DeleteCharacterJob
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.characters.NewCharacterFragment
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.util.legacy_tools.CloudFile
import com.cyridex.sefaro.R
import kotlinx.coroutines.launch
import java.io.File

class DialogActionListener(
    private val caseIndex: Int, private val target: Any, private val argument: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (caseIndex) {
            0 -> {
                val fragment = target as NewCharacterFragment
                val newCharacterViewModel = fragment.viewModel
                // This callback is passed into `DeleteCharacterJob` and invoked from its
                // completion lambda, so the fragment reacts only after the job calls back.
                val onCharacterDeleted = ThunkCallback(0, fragment)
                val tarafH = argument as TarafH
                // The job runs in `viewModelScope` on the scope's default dispatcher, so it stops
                // if the view model is cleared.
                newCharacterViewModel.viewModelScope.launch(
                    block = { DeleteCharacterJob(newCharacterViewModel, tarafH) { onCharacterDeleted() }.run() }
                )
            }
            else -> {
                val cloudFile = argument as CloudFile
                val activity = target as BackupManagement
                // `cloudFile.name` must be non-null or `!!` throws. A null URI from `findFileUri`
                // counts as not deleted.
                val uri = activity.findFileUri(cloudFile.name!!, true)
                val isDeleted = if(uri!=null) {
                    // Before Android 10 the file is removed by path, and success is judged by the
                    // file no longer existing rather than by delete()'s return value.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        with(File(uri.path!!)) {
                            delete()
                            !exists()
                        }
                    } else {
                        try {
                            // From Android 10 the delete goes through the content resolver, and
                            // success means at least one row was removed.
                            val deletedCount =
                                activity.contentResolver.delete(uri, null, null)
                            deletedCount != 0
                        } catch (e: Exception) {
                            if (e is RecoverableSecurityException) {
                                val userAction = e.userAction
                                val actionIntent = userAction.actionIntent
                                val intentSender = actionIntent.intentSender
                            }
                            // Any exception thrown by the delete counts as not deleted.
                            false
                        }
                    }
                } else {
                    false
                }
                // The toast appears only when deletion succeeded. Failure gives no message here.
                if (isDeleted) {
                    Toast.makeText(
                        activity.context,
                        activity.getString(R.string.removed_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The list is refreshed whatever the outcome, including when no URI was found.
                activity.refreshList()
            }
        }
    }
}

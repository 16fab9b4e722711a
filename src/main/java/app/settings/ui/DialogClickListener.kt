/*
 * A dialog button listener whose kind field picks one of two actions. Kind 0 treats data as a file
 * name, resolves it to a URI and passes that to the backup screen. Any other kind treats data as a
 * product group and deletes it on the IO dispatcher inside the view model's scope, passing in two
 * callback objects built from the target. The target is cast to the screen each kind expects, so a
 * mismatch throws ClassCastException.
 */
package app.settings.ui

import android.content.DialogInterface

import androidx.lifecycle.viewModelScope

import app.callbacks2.ActionCallback
import app.store.viewmodel.ProductGroupsViewModel
import app.ui.actions.SwitchInvokeAction
import app.backup.BackupActivity

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.presentation.settings.BackupManagement
import com.cyridex.gheyasintegrated.presentation.store.ProductGroupsActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.Serializable

class DialogClickListener(
    val target: BackupActivity,
    val data: Serializable,
    val kind: Int,
) : DialogInterface.OnClickListener {

    /**
     * The pressed button, which, is not checked, so every click runs the action for kind.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val requestData = data as String
                (target as BackupManagement).handleBackupFile(target.findFileUri(requestData, false))
            }
            else -> {
                val viewModel: ProductGroupsViewModel = (target as ProductGroupsActivity).viewModel
                val callback = ActionCallback(2, target)
                val switchAction = SwitchInvokeAction(7, target)
                val group = data as Kala_Grp
                // Launching in viewModelScope ties the deletion to the view model's lifetime, so
                // it is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    with(viewModel) { deleteGroupSuspend(group, callback, switchAction) }
                }
            }
        }
    }
}

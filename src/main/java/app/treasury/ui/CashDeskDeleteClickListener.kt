/*
 * Deletes the given cash desk when a dialog button is pressed, running DeleteCashDeskTask with a
 * DeferredActionFunction built for the activity.
 */
package app.treasury.ui

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.treasury.viewmodel.DeleteCashDeskTask
import app.ui.callbacks.DeferredActionFunction
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.presentation.treasury.CashDesksActivity

class CashDeskDeleteClickListener(
    private val activity: CashDesksActivity,
    private val cashDesk: Khz_Sandogh
) : DialogInterface.OnClickListener {


    override fun onClick(v: DialogInterface, position: Int) {
        val viewModel = activity.viewModel
        val actionHandler = DeferredActionFunction(
            activity,
            2
        )
        // The job is launched on the IO dispatcher in viewModelScope rather than tied to the
        // dialog, so it goes on after the dialog closes and is cancelled only when the ViewModel
        // is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            DeleteCashDeskTask(viewModel, cashDesk, actionHandler)()
        }
    }
}

/*
 * Forwards a dialog click, whatever the button, to an owner chosen by mode along with the stored
 * item.
 */
package store.ui

import android.content.DialogInterface
import app.treasury.ui.ChequebookAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.presentation.store.StoreSearchFragment
import java.io.Serializable

class DialogClickListener(
    private val owner:Any,
    private val item:Serializable,
    private val mode:Int
): DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Mode 0 expects a StoreSearchFragment with a Kala, any other mode a ChequebookAdapter
        // with a DASTACHAK; a mismatch fails the cast at click time.
        when (mode) {
            0->(owner as StoreSearchFragment).viewModel.onKalaDialogConfirmed(item as Kala)
            else->(owner as ChequebookAdapter).onDialogConfirm(item as DASTACHAK)
        }
    }
}

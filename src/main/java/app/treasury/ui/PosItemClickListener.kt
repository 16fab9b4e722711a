/*
 * For kind 0, stores the clicked provider's code as the POS's posType. The position indexes
 * PosTerminal.entries, so the list must follow their order. Other kinds do nothing.
 */
package app.treasury.ui

import android.view.View
import android.widget.AdapterView
import app.types.PosTerminal
import com.cyridex.gheyasintegrated.presentation.treasury.DefinePosActivity

class PosItemClickListener(
    private val activity: DefinePosActivity,
    private val kind: Int
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> activity.viewModel.pos.value?.posType = PosTerminal.entries[position].code
        }
    }
}

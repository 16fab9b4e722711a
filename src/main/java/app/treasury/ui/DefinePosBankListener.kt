/*
 * Links the POS being defined to the clicked bank by writing that bank's code as the POS's
 * parentCode. A missing list, a position out of range or no loaded POS does nothing.
 */
package app.treasury.ui

import android.view.View
import android.widget.AdapterView
import com.cyridex.gheyasintegrated.presentation.treasury.DefinePosActivity

class DefinePosBankListener(private val activity: DefinePosActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val bank = activity.viewModel.posList.value?.getOrNull(position) ?: return
        activity.viewModel.pos.value?.parentCode = bank.code
    }
}

/*
 * Handles a click on a list row by storing items[position] on a target chosen by kind. Kind 0 sets
 * a report dialog's second combo, and kind 1 sets the selected product group.
 */
package app.report.remote

import android.view.View
import android.widget.AdapterView
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReportComboItem
import com.cyridex.gheyasintegrated.presentation.store.AddProductGroupActivity

class ItemClickListener(
    private val target: Any,
    private val items: List<*>,
    private val kind: Int
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            // position must index items in the order the adapter shows them.
            0 -> (target as FactorListDialogFragment).viewModel.secondCombo = items[position] as ReportComboItem
            1 -> (target as AddProductGroupActivity).viewModel.selectedGroup.value = items[position] as Kala_Grp
        }
    }
}

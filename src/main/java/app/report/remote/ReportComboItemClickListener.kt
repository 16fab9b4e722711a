/*
 * Stores the clicked row's ReportComboItem as the fragment view model's firstCombo. The click
 * position indexes items directly, so items must list the rows in the order the adapter shows
 * them.
 */
package app.report.remote

import android.view.View
import android.widget.AdapterView
import com.cyridex.gheyasintegrated.data.source.remote.obj.ReportComboItem

class ReportComboItemClickListener(
    private val fragment: FactorListDialogFragment,
    private val items: List<ReportComboItem>
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.viewModel.firstCombo = items[position]
    }
}

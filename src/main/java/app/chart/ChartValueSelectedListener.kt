/*
 * A tapped pie slice's label becomes the view model's searchText. Any other entry, or none, sets
 * it to null, and clearing the selection changes nothing.
 */
package app.chart

import app.report.ChartFragment2
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class ChartValueSelectedListener(val fragment: ChartFragment2) : OnChartValueSelectedListener {

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        fragment.viewModel.searchText.value = (e as? PieEntry)?.label
    }

    override fun onNothingSelected() {
    }
}

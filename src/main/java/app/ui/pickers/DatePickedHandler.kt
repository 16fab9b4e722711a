package app.ui.pickers

import app.chart.ChartRange
import app.report.ChartFragment
import app.ui.picker.PickerDialog

/**
 * Receives the date picked for a chart; [kind] 2 serves ChartFragment.
 */
class DatePickedHandler(private val kind: Int, private val target: Any) : PickerDialog.DateListener {

    override fun onDateSet(year: Int, month: Int, day: Int) {
        target as ChartFragment
        // ChartRange takes day, month, year; the picker's month is one lower.
        target.viewModel.dateRange.value = ChartRange(day, month + 1, year)
    }
}

/*
 * Shows year, month and day NumberPickers in one row of an AlertDialog, starting from the stored
 * date. Year or month changes recompute the day picker's maximum, and Confirm stores the three
 * values through setDate before it tells the listener.
 */
package app.ui.picker

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.calendar.ShamsiCalendar
import app.date.JalaliDate
import app.report.PersianMonths
import com.cyridex.sefaro.R

/**
 * Jalali date picker; the month is zero-based both in [setDate] and in [DateListener.onDateSet].
 * A new dialog holds today.
 */
class PickerDialog : DialogFragment() {

    fun interface DateListener {
        fun onDateSet(year: Int, month: Int, day: Int)
    }

    /**
     * When null, Confirm still stores the chosen date but notifies no one.
     */
    var listener: DateListener? = null
    var vibrate = true

    private var year: Int
    private var month: Int
    private var day: Int

    init {
        val today = ShamsiCalendar()
        year = today.year
        month = today.month
        day = today.day
    }

    /**
     * onCreateDialog reads these fields, so a date set after the dialog is built does not reach
     * its pickers.
     */
    fun setDate(year: Int, month: Int, day: Int) {
        this.year = year
        this.month = month
        this.day = day
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val yearPicker = NumberPicker(context).apply {
            minValue = 1300
            maxValue = 1500
            value = year
        }
        val monthPicker = NumberPicker(context).apply {
            minValue = 0
            maxValue = 11
            // Month names are keyed 1 to 12, so picker value 0 shows key 1; a missing key makes
            // getValue throw.
            displayedValues = Array(12) { PersianMonths.monthNames.getValue(it + 1) }
            value = month
        }
        val dayPicker = NumberPicker(context).apply {
            minValue = 1
            maxValue = monthLength(year, month)
            value = day
        }
        val changed = NumberPicker.OnValueChangeListener { picker, _, _ ->
            if (vibrate) picker.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            // Lowering maxValue also pulls a larger current day down to it, e.g. day 31 in month 5
            // becomes 30 after moving to month 6.
            dayPicker.maxValue = monthLength(yearPicker.value, monthPicker.value)
        }
        yearPicker.setOnValueChangedListener(changed)
        monthPicker.setOnValueChangedListener(changed)
        dayPicker.setOnValueChangedListener { picker, _, _ ->
            if (vibrate) picker.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            addView(yearPicker)
            addView(monthPicker)
            addView(dayPicker)
        }
        return AlertDialog.Builder(context)
            .setView(row)
            .setPositiveButton(R.string.confirm) { _, _ ->
                setDate(yearPicker.value, monthPicker.value, dayPicker.value)
                listener?.onDateSet(year, month, day)
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
    }

    /**
     * Zero-based month length: months 0 to 5 have 31 days and 6 to 10 have 30. Month 11 has 30
     * when JalaliDate reports leap 0 for the year and 29 otherwise.
     */
    private fun monthLength(year: Int, month: Int): Int = when {
        month < 6 -> 31
        month < 11 -> 30
        JalaliDate().apply { setDate(year, 1, 1) }.leap == 0 -> 30
        else -> 29
    }
}

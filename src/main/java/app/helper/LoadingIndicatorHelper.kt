package app.helper

import android.app.AlertDialog
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.cyridex.gheyasintegrated.component.weekView.CalendarView
import com.cyridex.sefaro.R

/**
 * Attaches the app's date picker to a date field: a click on the field opens it, and confirming
 * writes the picked date (year/MM/DD) into the field.
 */
class LoadingIndicatorHelper private constructor() {

    fun attach(input: TextView, host: Any?) {
        input.setOnClickListener { show(input) }
    }

    private fun show(input: TextView) {
        val view = LayoutInflater.from(input.context).inflate(R.layout.activity_date_picker, null)
        val calendar = view.requireViewById<CalendarView>(R.id.date_picker_calendar)
        val dialog = AlertDialog.Builder(input.context).setView(view).create()
        view.requireViewById<Button>(R.id.date_picker_confirm).setOnClickListener {
            input.text = calendar.currentDateTenDigits
            dialog.dismiss()
        }
        dialog.show()
    }

    companion object {
        private val instance = LoadingIndicatorHelper()

        @JvmStatic
        fun getInstance(): LoadingIndicatorHelper = instance
    }
}

package com.cyridex.gheyasintegrated.presentation.store

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import app.backup.BackupActivity
import com.cyridex.gheyasintegrated.component.weekView.CalendarView
import com.cyridex.sefaro.R

/**
 * Shows a calendar and, on confirm, returns its currentDateTenDigits value under "selection" with
 * RESULT_OK.
 */
class DatePickerActivity : BackupActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_date_picker)
        val calendar = requireViewById<CalendarView>(R.id.date_picker_calendar)
        // Leaving without confirming keeps the default result, RESULT_CANCELED.
        requireViewById<Button>(R.id.date_picker_confirm).setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("selection", calendar.currentDateTenDigits))
            finish()
        }
    }
}

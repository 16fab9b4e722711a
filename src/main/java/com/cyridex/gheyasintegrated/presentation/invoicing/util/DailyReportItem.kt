/*
 * A custom ConstraintLayout that inflates daily_report_item into itself and shows a count, a money
 * sum and a title in three TextViews. The values come first from styled XML attributes in init,
 * and later from any caller setting the properties. Each property setter stores the value and
 * rewrites its TextView straight away, so the setters only work once init has looked up the views.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing.util

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.NumberFormatter
import com.cyridex.sefaro.R
import styles.ReportItemStyleable

class DailyReportItem(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context,
    attrs,
    0,
    0
) {
    var count: Int = 0
        get() = field
        set(value) {
            field = value
            val message: String
            if (value == 0) {
                message = ""
            } else {
                // A count of 3, for example, displays as "(3 " plus a fixed suffix and ")". A
                // count of 0 clears the label instead.
                message = "(" + value + " \u0639\u062f\u062f)"
            }
            this.countField.text = message
        }

    var sum: Float = 0f
        get() = field
        set(value) {
            field = value
            // The formatter output plus a fixed suffix is written on every set, so a sum of 0 is
            // still shown, unlike a count of 0.
            this.sumField.text = (NumberFormatter.getInstance().format(value, true) + " \u0631\u06cc\u0627\u0644")
        }

    var title: String = ""
        get() = field
        set(value) {
            field = value
            this.titleField.setText(value)
        }

    val countField: TextView
    val sumField: TextView
    val titleField: TextView

    /**
     * Property initializers write the backing fields without calling the setters, so the views
     * must be found before count, sum and title are assigned here; otherwise the setters would
     * read the unset view fields.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.daily_report_item, this)
        this.countField = findViewById(R.id.count_sale_invoice)
        this.sumField = findViewById(R.id.sum)
        this.titleField = findViewById(R.id.count_sale_invoice_title)
        val typedArray = context.obtainStyledAttributes(attrs, ReportItemStyleable.attrs)
        // Attribute indexes: 0 = count, 1 = sum, 2 = title
        this.count = typedArray.getInt(0, 0)
        this.sum = typedArray.getFloat(1, 0f)
        // A missing title attribute returns null, which becomes an empty title.
        this.title = typedArray.getString(2) ?: ""
        // The attribute array is only released after all three values have been read from it.
        typedArray.recycle()
    }
}

/*
 * Exposes the DailyReportItem styleable attribute array as a static Java field.
 */
package styles

import com.cyridex.sefaro.R

object ReportItemStyleable {
    @JvmField
    val attrs: IntArray = R.styleable.DailyReportItem
}

/*
 * Holds a day, month and year. date, startDate, toDateString and format all give year/month/day
 * padded to four, two and two Latin digits.
 */
package app.chart

import java.util.Locale

data class ChartRange(
    val day: Int,
    val month: Int,
    val year: Int,
) {
    val date: String get() = String.format(Locale.US, "%04d/%02d/%02d", year, month, day)
    val dailyValue: Float get() = day.toFloat()
    val defaultValue: Float get() = month.toFloat()

    fun startDate(): String = date
    fun toDateString(): String = date
    fun format(): String = date
}

package time

import java.util.Calendar

/**
 * Today's date in the Iranian (Jalali) calendar, with the Gregorian date beside it. Dates are
 * written as yyyy/MM/dd, the form the database keeps them in.
 */
class DateTimeProvider(timeInMillis: Long = System.currentTimeMillis()) {
    val calendar: Calendar = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }

    val displayYear: Int = calendar.get(Calendar.YEAR)
    val displayMonth: Int = calendar.get(Calendar.MONTH) + 1
    val displayDay: Int = calendar.get(Calendar.DAY_OF_MONTH)

    var monthNames = arrayOf(
        "January", "February", "March", "April", "May", "June", "July", "August",
        "September", "October", "November", "December"
    )

    /** Julian day number; modulo 7 it gives 0 for Monday through 6 for Sunday. */
    val weekdayNumber: Int

    var year: Int
    var month: Int
    var dayOfMonth: Int

    init {
        val a = (14 - displayMonth) / 12
        val y = displayYear + 4800 - a
        val m = displayMonth + 12 * a - 3
        weekdayNumber = displayDay + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045

        val daysBefore = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)
        val gy2 = if (displayMonth > 2) displayYear + 1 else displayYear
        var days = 355666 + 365 * displayYear + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
                displayDay + daysBefore[displayMonth - 1]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        year = jy
        month = if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30
        dayOfMonth = 1 + if (days < 186) days % 31 else (days - 186) % 30
    }

    val currentYear: Int
        get() = year

    /** The fiscal-year code of today: the Iranian year. */
    fun getDateCode(): Int = currentYear

    fun currentDate(): String = String.format(java.util.Locale.US, "%04d/%02d/%02d", year, month, dayOfMonth)

    fun getCurrentDateTime(): String = currentDate() + String.format(
        java.util.Locale.US, " %02d:%02d:%02d",
        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)
    )

    fun getCurrentUnixMillisecond(): Long = calendar.timeInMillis

    /** The time of day, HH:mm:ss. */
    fun now(): String = String.format(
        java.util.Locale.US, "%02d:%02d:%02d",
        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)
    )

    /** Sets the Iranian date this provider holds. */
    fun setDate(year: Int, month: Int, dayOfMonth: Int) {
        this.year = year
        this.month = month
        this.dayOfMonth = dayOfMonth
    }

    fun isLeap(year: Int): Boolean = isLeapYear(year)

    /** Leap years of the Iranian calendar, by its 33-year cycle. */
    fun isLeapYear(year: Int): Boolean = (25 * year + 11) % 33 < 8

    companion object {
        fun now(): String = DateTimeProvider().now()

        fun currentTimeStamp(): String = now()
    }
}

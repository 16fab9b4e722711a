/*
 * Maps month numbers 1 to 12 to Persian month names; other numbers give null.
 */
package app.report

object PersianMonths {
    val monthNames = mapOf(
        1 to "فروردین", 2 to "اردیبهشت", 3 to "خرداد",
        4 to "تیر", 5 to "مرداد", 6 to "شهریور",
        7 to "مهر", 8 to "آبان", 9 to "آذر",
        10 to "دی", 11 to "بهمن", 12 to "اسفند"
    )
}

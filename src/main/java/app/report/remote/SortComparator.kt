/*
 * Orders items in one of two ways, chosen by order. Order 0 sorts ReportDownloadState values by
 * the ordinal of their report; any other order compares Long values. A null argument or one of the
 * wrong type fails its cast.
 */
package app.report.remote

import app.ui.binding.AuthManager

class SortComparator(val order: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (order) {
            0 -> Integer.compare(
                (a as ReportDownloadState).report.ordinal,
                (b as ReportDownloadState).report.ordinal
            )
            else -> {
                val now = a as Long
                val other = b as Long
                now.compareTo(other)
            }
        }
    }
}

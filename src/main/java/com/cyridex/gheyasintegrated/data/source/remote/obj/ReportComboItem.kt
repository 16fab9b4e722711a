package com.cyridex.gheyasintegrated.data.source.remote.obj

/**
 * Property names double as JSON keys, so renaming one changes the wire format.
 */
data class ReportComboItem(
    val Code: String?,
    val Name: String?,
    val __RC: Long?,
) {
}

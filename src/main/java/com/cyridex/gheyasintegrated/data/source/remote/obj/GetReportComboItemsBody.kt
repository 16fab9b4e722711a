/*
 * Request body for a paged combo-item lookup; page starts at 1, search and selection optional.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

data class GetReportComboItemsBody(
    val ComboCode: String,
    val PageNo: Int = 1,
    val Search: String? = null,
    val SelectedCode: String? = null
)

/*
 * Holds optional paging, sorting, filter, local date range, serial selection and field parameters
 * for a list query; each defaults to null.
 */
package com.cyridex.cyridexLongegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetTrsSanadsBody(
    var Filter: String? = null,
    var Sort: String? = null,
    var PageNo: Int? = null,
    var FromDateLocal: String? = null,
    var ToDateLocal: String? = null,
    var SelectedSerials: String? = null,
    var Fields: String? = null,
)

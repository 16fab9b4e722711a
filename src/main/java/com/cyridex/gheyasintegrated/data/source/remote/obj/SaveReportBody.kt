/*
 * Mutable report request body. When built in Kotlin, format defaults to "pdf", most other strings
 * to empty, and reportId, parameters and reportName to null.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class SaveReportBody(
    var reportId: String? = null,
    var parameters: List<Parameter>? = null,
    var dynamicParameters: String? = "",
    var filter: String? = "",
    var format: String? = "pdf",
    var sort: String? = "",
    var reportName: String? = null,
    var modelName: String? = ""
)

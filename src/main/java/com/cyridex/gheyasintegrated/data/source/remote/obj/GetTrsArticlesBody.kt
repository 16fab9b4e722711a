/*
 * Request body for the articles of one document serial; filter, sort and page are optional, and
 * the serial defaults to 0.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetTrsArticlesBody(
    val Filter: String? = null,
    val Sort: String? = null,
    val PageNo: Int? = null,
    val TrsDocumentSerial: Long = 0
)

/*
 * Invoice query body where every field is an optional var, so callers can create it empty and
 * assign only the criteria they need.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetInvoiceDetailsBody(
    var Filter: String? = null,
    var Sort: String? = null,
    var PageNo: Long? = null,
    var FromDateLocal: String? = null,
    var ToDateLocal: String? = null,
    var DocumentTypeCode: Long? = null,
    var IsCanceled: Boolean? = null,
    var Serial: Long? = null,
    var TrackingCode: String? = null
)

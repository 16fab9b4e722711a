/*
 * Gson maps the JSON key Result onto the result list of RemoteRizFactor entries, returned
 * alongside RecordCount.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class GetInvoiceDetailsResponse(
    val RecordCount: Long,
    @SerializedName("Result") val result: List<RemoteRizFactor>
)

/*
 * Unit list response with a required record count and RemoteUnit entries from "Result"; @Keep
 * keeps the field names that Gson matches.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class GetUnitsResponse(
    val RecordCount: Long,
    @SerializedName("Result") val result: List<RemoteUnit>
)

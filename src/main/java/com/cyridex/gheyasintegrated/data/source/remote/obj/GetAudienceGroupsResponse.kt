/*
 * Holds audience groups read from the JSON key Result, alongside a RecordCount value.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class GetAudienceGroupsResponse(
    val RecordCount: Long,
    @SerializedName("Result") val result: List<AudienceGroup>,
)

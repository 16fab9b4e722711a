/*
 * Holds banks read from the JSON key Result plus a RecordCount, both defaulting to null.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class GetBanksResponse(
    var RecordCount: Long? = null,
    @SerializedName("Result") var result: List<RemoteBank>? = null,
)

/*
 * Gson reads the JSON key Result into result; RecordCount may be absent and stays null.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class GetPosDevicesResponse(
    var RecordCount: Long? = null,
    @SerializedName("Result") var result: List<RemotePos>
)

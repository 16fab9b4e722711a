/*
 * Response shape Gson reads from the Message, Data, ErrorCode and Result keys; only ErrorCode is
 * declared nullable.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

data class SyGenericResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("Data") val data: Void,
    @SerializedName("ErrorCode") val errorCode: Int?,
    @SerializedName("Result") val result: Boolean,
)

/*
 * Premium-status reply, reading JSON keys Result, Message and ErrorCode into non-null Kotlin
 * properties.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

data class HasPremiumResponse(
    @SerializedName("Result")
    val result: Boolean,
    @SerializedName("Message")
    val message: String,
    @SerializedName("ErrorCode")
    val errorCode: Int
)

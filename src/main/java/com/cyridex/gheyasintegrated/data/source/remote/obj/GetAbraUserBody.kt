package com.cyridex.gheyasintegrated.data.source.remote.obj

import D2.AuthManager
import P6.DateTimeProvider
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Key defaults to one built from the time of construction; copy() keeps the existing key.
 */
@Keep
data class GetAbraUserBody(
    @SerializedName("MobileNo") val mobileNo: String,
    @SerializedName("Key") val key: String = AuthManager.getInstance().createKey(DateTimeProvider().currentDateTime())
)

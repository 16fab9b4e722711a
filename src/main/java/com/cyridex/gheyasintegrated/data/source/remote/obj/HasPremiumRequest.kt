/*
 * Premium-status request whose properties serialize through SerializedName under the JSON keys
 * Key, WebUserId, MobileNo and IMEI.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

data class HasPremiumRequest(
    @SerializedName("Key")
    val apiKey: String,
    @SerializedName("WebUserId")
    val clientId: Int,
    @SerializedName("MobileNo")
    val phone: String,
    @SerializedName("IMEI")
    val deviceId: String
)

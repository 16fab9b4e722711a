package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

/**
 * All four values are non-null and must be supplied when built.
 */
data class HasPremiumRequest(
    @SerializedName("Key")
    val key: String,
    @SerializedName("WebUserId")
    val webUserId: Int,
    @SerializedName("MobileNo")
    val mobileNo: String,
    @SerializedName("IMEI")
    val imei: String
)

/*
 * Request body Gson serializes, writing each field under its capitalized SerializedName key.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

data class SetPremiumRequest(
    @SerializedName("WebUserId") val webUserId: Int,
    @SerializedName("Key") val key: String,
    @SerializedName("Marketer") val marketer: Int
)

/*
 * Request body for a notification call; every field is required, and Gson writes each under a
 * capitalized key, such as "IsBanner" for isBanner.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

data class SendNotifyRequest(
    @SerializedName("Key")
    val key : String,
    @SerializedName("CustomerId")
    val customerId: String,
    @SerializedName("AppCode")
    val appCode: String,
    @SerializedName("WebUserId")
    val webUserId: String,
    @SerializedName("IsBanner")
    val isBanner: Boolean
)

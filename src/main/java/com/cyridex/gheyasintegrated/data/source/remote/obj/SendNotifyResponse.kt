/*
 * Notification record read from keys such as "ID" and "BigIcon"; only id is non-nullable, so
 * title, body, both icons and url may be null.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

data class SendNotifyResponse(
    @SerializedName("ID")
    val id: Long,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Body")
    val body: String?,
    @SerializedName("Icon")
    val icon: String?,
    @SerializedName("BigIcon")
    val bigIcon: String?,
    @SerializedName("Url")
    val url: String?
)

/*
 * Describes one serial entry with its expiry flag, expiry date text, account name and portal key,
 * mapped from capitalized JSON keys by Gson.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every field is nullable and has no default, so readers must handle null for each one, including
 * isExpiredDate.
 */
@Keep
data class MultiSerial(
    @SerializedName("Serial")
    var serial:String?,
    @SerializedName("IsExpiredDate")
    var isExpiredDate:Boolean?,
    @SerializedName("ExpireDate")
    var expireDate:String?,
    @SerializedName("AccountName")
    var accountName:String?,
    @SerializedName("PortalKey")
    var portalKey:String?
)

package com.cyridex.gheyasintegrated.data.source.remote.obj

import X5.b_2
import androidx.annotation.Keep

/**
 * Every field is nullable; expireDate stays a plain String next to the isExpiredDate flag.
 */
@Keep
data class MultiSerial(
    @b_2("Serial")
    var serial:String?,
    @b_2("IsExpiredDate")
    var isExpiredDate:Boolean?,
    @b_2("ExpireDate")
    var expireDate:String?,
    @b_2("AccountName")
    var accountName:String?,
    @b_2("PortalKey")
    var portalKey:String?
)

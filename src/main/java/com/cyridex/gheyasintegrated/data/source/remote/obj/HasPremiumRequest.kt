package com.cyridex.gheyasintegrated.data.source.remote.obj

import X5.b_2

/**
 * All four values are non-null and must be supplied when built.
 */
data class HasPremiumRequest(
    @b_2("Key")
    val key: String,
    @b_2("WebUserId")
    val webUserId: Int,
    @b_2("MobileNo")
    val mobileNo: String,
    @b_2("IMEI")
    val imei: String
)

/*
 * Holds one settlement entry: an amount with POS, cash desk, tracking and type values, each
 * nullable and defaulting to null.
 */
package com.cyridex.cyridexLongegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class SettlementItem(
    var Amount : Double?=null,
    var PosCode : Long?=null,
    var CashDeskCode : Long?=null,
    var TrackingCode : String?=null,
    var TrackingDateLocal : String?=null,
    var Type : Long?=null,
)

/*
 * Names the source cash desk and receiving correspondent of a cash payment by code and name; every
 * field defaults to null.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class CashPayment(
    var ToCorrespondentCode: String? = null,
    var ToCorrespondentName: String? = null,
    var FromCashDeskCode: String? = null,
    var FromCashDeskName: String? = null
)

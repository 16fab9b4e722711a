/*
 * Holds one payment part's tracking fields, integer amount, interest and debit type, each nullable
 * and null by default.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class PaymentPart(
    var TrackingDateLocal: String? = null,
    var TrackingCode: String? = null,
    var Amount: Int? = null,
    var InterestAmount: Int? = null,
    var DebitType: Int? = null,
    var TrackingDate: String? = null,
)

/*
 * Holds one payment entry: optional cash or bank detail, amount, currency and tracking fields, all
 * mutable, with preset currency and cash flow defaults.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class PaymentItem(
    var Cash: CashPayment? = null,
    var Bank: BankPayment? = null,
    var TrackingCode: Any? = null,
    var TrackingDate: Any? = null,
    var Amount: Double? = null,
    var CurrencyTypeCode: Long = 98,
    var CurrencyTypeName: String = "",
    var CurrencyRate: Long = 1,
    var Summary: String? = null,
    var CashFlowCode: String? = "2",
    var index:Long? = null
)

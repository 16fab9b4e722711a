/*
 * Describes one receipt payment line with optional cash and bank details, an amount, and a
 * currency that defaults to code 98 at rate 1, with CashFlowCode defaulting to "1".
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class ReceiptItem(
    var Cash: CashReceipt? = null,
    var Bank: BankReceipt? = null,
    var TrackingCode: Any? = null,
    var TrackingDate: Any? = null,
    var Amount: Double? = null,
    var CurrencyTypeCode: Long = 98,
    var CurrencyTypeName: String = "",
    var CurrencyRate: Long = 1,
    var Summary: String? = null,
    var CashFlowCode: String? = "1",
    var index:Long? = null
)

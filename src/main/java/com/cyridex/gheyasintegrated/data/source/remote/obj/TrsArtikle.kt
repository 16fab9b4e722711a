/*
 * Mutable record whose every field is nullable and defaults to null, so an instance can start
 * empty and be filled piecemeal.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * With no SerializedName annotations, a reflective serializer matches these exact property names,
 * which Keep preserves through shrinking.
 */
@Keep
data class TrsArtikle(
    var Code: Long? = null,
    var CashDeskCode: Long? = null,
    var BankCode: Long? = null,
    var ChequeBookCode: Long? = null,
    var ChequeCode: Long? = null,
    var ChequeType: Long? = null,
    var ChequeBankName: String? = null,
    var TrackingCode: String? = null,
    var TrackingDate: String? = null,
    var TrsType: Long? = null,
    var Price: Double? = null,
    var CurrencyCode: Long? = null,
    var CurrencyRate: Long? = null,
    var Summery: String? = null,
    var TelEtc: String? = null,
    var TrsOperationType: Long? = null,
    var Commission: Double? = null,
    var SayadId: String? = null,
    var WalletCode: Long? = null,
)

/*
 * Holds one flat record of nullable, mutable values (codes, names, amounts, and dates kept as
 * strings) with no logic of its own. Every property defaults to null, so an instance can be built
 * with no arguments and filled only where values exist, and callers must null-check each field.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * Stops code-shrinking tools from removing or renaming the class and its properties, so name-based
 * reflection against these exact property names keeps working in release builds.
 */
@Keep
data class GetFactorTrsResponse(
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
    var TrsDocumentCode: Long? = null,
    var TrsArticleCode: Long? = null,
    var TrsArticleSummery: String? = null,
    var FactorSerial: Long? = null,
    var Year: Int? = null,
    var CustomerCode: Long? = null,
    var TrsTypeName: String? = null,
    var CashDeskName: String? = null,
    var BankName: String? = null,
    var ChequeBookName: String? = null,
    var TrackingDateEn: String? = null,
    var MoainCode: Long? = null,
    var TafsilCode: Long? = null,
    var CostCenterCode: Long? = null,
    var ProjectCode: Long? = null,
    var CurrencyPrice: Long? = null
)

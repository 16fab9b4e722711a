/*
 * Holds the values for creating an invoice, including its line items and settlements. Every
 * property is nullable and defaults to null, so a caller can set only the fields it needs.
 */
package com.cyridex.cyridexLongegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * Keeps R8 or ProGuard from removing or renaming this class and its members, so code that reads
 * them by name still finds them.
 */
@Keep
data class CreateInvoiceBody(
    var CorrespondentCode: Long? = null,
    var CorrespondentTitle: String? = null,
    var CorrespondentTel: String? = null,
    var IsReturnFromCanceled: Boolean? = null,
    var DateLocal: String? = null,
    var Time: String? = null,
    var Number: Long? = null,
    var Serial: Long? = null,
    var CurrencyTypeCode: String? = null,
    var CurrencyRate: Long? = null,
    var Summary: String? = null,   //description
    var ProductDeliveryAddress: String? = null,
    var StoreCode: String? = null,
    var ReferenceCode: Long? = null,
    var DocumentTypeParentCode: Long? = null,
    var ShopSystemCode: Long? = null,
    var Items: List<InvoiceItem>?= null,
    var Settlements: List<SettlementItem>? = null,
)

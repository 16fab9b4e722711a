/*
 * Carries the optional paging, sorting, filter and date parameters for a list query; every
 * property defaults to null, so callers set only the ones they need.
 */
package com.cyridex.cyridexLongegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetSaleFactorListBody(
    var Filter: String? = null,
    var Sort: String? = null,
    var PageNo: Long? = null,
    var ShopCashDeskCode: Long? = null,
    var DocumentTypeCode: Long? = null,
    var DocumentTypeParentCode: Long? = null,
    var StoreCode: Long? = null,
    var CustomerCode: Long? = null,
    var CurrencyCode: Long? = null,
    var SaleSystemCode: Long? = null,
    var MySelf: Boolean? = null,
    var FromDate: String? = null,
    var ToDate: String? = null,
    var SelectionCriteria: String?  = null,
    var TaxState: Long? = null,
    var ActionFooter: String? = null,
    var Fields: String? = null,
    var IsCanceled: Boolean? = null
)

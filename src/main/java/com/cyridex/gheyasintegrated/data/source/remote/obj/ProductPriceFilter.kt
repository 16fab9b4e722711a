/*
 * Bundles product price query fields: StoreCode defaults to 1 and CanSale to true, while every
 * other field starts null, so a caller sets only the filters it needs.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class ProductPriceFilter(
    var StoreCode: Long = 1, // انبار
    var Search: String? = null,
    var PriceListCode: Int? = null, // جدول قیمت
    var DocumentTypeCode: Int? = null,
    var DiscountListCode: Int? = null, // جدول تخفیف
    var Date: String? = null,
    var IsShopMode: Boolean? = null,
    var Sort: String? = null,
    var CanSale: Boolean = true,
    var Filter: String? = null, //OM&APP
    var PageNo: Int? = null,
    var Barcode: String? = null,
)

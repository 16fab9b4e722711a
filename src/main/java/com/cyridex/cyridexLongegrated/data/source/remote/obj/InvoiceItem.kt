/*
 * Holds one invoice line as mutable, nullable fields: product codes, quantity, price, discount,
 * tax, toll, and serial, expiry and tracking strings.
 */
package com.cyridex.cyridexLongegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * Keep stops the shrinker from removing or renaming these members; every field defaults to null,
 * so the class can be built without arguments.
 */
@Keep
data class InvoiceItem(
    var Index : Long?=null,
    var ProductCode : Long?=null,
    var ProductPropertyCode : Long?=null,
    var ProductId : String?=null,
    var UnitCode : Long?=null,
    var Qty : Double?=null,
    var SumPrice : Double?=null,
    var Discount : Double?=null,
    var Tax : Double?=null,
    var Toll : Double?=null,
    var ProductSerialNumber : String?=null,
    var ProductExpireDate : String?=null,
    var ProductTrackingCode : String?=null,
    var ProductTrackingDate : String?=null,
    var BaseCode : Long?=null,
    var Code : Long?=null,
)

/*
 * Holds one line item of a document as delivered by the remote source, with every field nullable
 * so that absent values stay null instead of failing. Its single method builds a local RizFactor
 * from a subset of these fields. Fields that the method does not copy stay only in this remote
 * form. Null values are copied to the local object as null.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep
import com.cyridex.gheyasintegrated.data.source.local.db.model.RizFactor

/**
 * Keeps the class and its capitalised property names from being removed or renamed when the app is
 * shrunk, so code that reads them by reflection still finds them.
 */
@Keep
data class RemoteRizFactor(
    var Index: Long? = null,
    var Code: Long? = null,
    var ProductCode: Long? = null,
    var ProductId: String? = null,
    var ProductPropertyCode: Long? = null,
    var ProductName: String? = null,
    var ProductSerialNumber: String? = null,
    var ProductTax: Double? = null,
    var ProductToll: Double? = null,
    var ExpireDate: String? = null,
    var TrackingCode: String? = null,
    var TrackingDate: String? = null,
    var UnitCode: Long? = null,
    var UnitName: String? = null,
    var UnitDecimalCount: Long? = null,
    var UnitRatio: Long? = null,
    var Price: Double? = null,
    var MainPrice: Double? = null,
    var SumPrice: Double? = null,
    var Tax: Double? = null,
    var Toll: Double? = null,
    var ValueAdded: Long? = null,
    var Discount: Double? = null,
    var NetPrice: Double? = null,
    var Qty: Double? = null,
    var QtyInMainUnit: Double? = null,
    var QtyRemain: Double? = null,
    var Weight: Double? = null,
    var Volume: Double? = null,
    var Summary: String? = null,
    var BaseCode: Long? = null,
    var DocumentSerial: Long? = null,
    var DocumentNumber: Long? = null,
    var DocumentDate: String? = null,
    var DocumentDateLocal: String? = null,
    var CorrespondentName: String? = null,
    var CorrespondentCode: Long? = null,
    var DocumentTypeCode: Long? = null,
    var DocumentTypeName: String? = null,
    var StoreCode: Long? = null,
    var StoreName: String? = null,
    var AccDocumentNumber: Long? = null,
    var CurrencyTypeCode: Long? = null,
    var CurrencyTypeName: String? = null,
    var CurrencyTypeDecimalCount: Long? = null,
    var CurrencyRate: Long? = null,
    var ProductBarcodeType: Long? = null,
    var ProductTaxInPrice: Boolean? = null,
    var ProductCanReturn: Boolean? = null,
    var ProductIsServices: Boolean? = null,
    var ProductUnitName: String? = null,
    var ProductTaxId: String? = null,
    var ProductTaxTypeCode: Long? = null,
    var ProductTrackingState: String? = null,
    var PrimeCost: Long? = null,
    var IsCertained: Boolean? = null,
    var IsCertainedTitle: String? = null
){
    // Builds a fresh RizFactor inside apply, where a bare this is the new RizFactor. Every source
    // value is therefore read through this@RemoteRizFactor.
    fun toRizFactor(): RizFactor {
        return RizFactor().apply {
            code = this@RemoteRizFactor.Code
            // The local factor number comes from DocumentSerial, not from DocumentNumber or
            // AccDocumentNumber.
            factor_No = this@RemoteRizFactor.DocumentSerial
            code_Anbar = this@RemoteRizFactor.StoreCode
            code_kala = this@RemoteRizFactor.ProductCode
            code_Unit = this@RemoteRizFactor.UnitCode
            qty = this@RemoteRizFactor.Qty
            // Fiscal year is taken from the first four characters of the local document date
            salMali = this@RemoteRizFactor.DocumentDateLocal?.substring(0,4)?.toInt()
            mablaghMaliyat = this@RemoteRizFactor.Tax
            mablaghAvarez = this@RemoteRizFactor.Toll
            sumMablagh = this@RemoteRizFactor.SumPrice
            // The unit price fi comes from Price; MainPrice, NetPrice and Discount are not copied.
            fi = this@RemoteRizFactor.Price
            kalaName = this@RemoteRizFactor.ProductName
            unitName = this@RemoteRizFactor.UnitName
        }
    }
}

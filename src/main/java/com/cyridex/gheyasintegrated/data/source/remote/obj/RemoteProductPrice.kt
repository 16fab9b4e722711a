/*
 * Holds one product's price record from a remote source, with every field nullable and defaulting
 * to null so that absent values stay null. toProductPrice builds a new local ProductPrice from it.
 * The isSale flag picks sale or buy price, and the barcode and second-unit lists pass through
 * unconverted.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

import com.cyridex.gheyasintegrated.data.source.local.db.model.Barcode
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductUnitPrice

@Keep
data class RemoteProductPrice(
    var Stock: Long? = null,
    var Code: Long? = null,
    var Name: String? = null,
    var Id: String? = null,
    var BuyPrice: Double? = null,
    var SalePrice: Double? = null,
    var StateSerial: String? = null,
    var StateSerialName: String? = null,
    var TaxTypeCode: Long? = null,
    var TaxTypeName: String? = null,
    var UnitCode: Long? = null,
    var UnitName: String? = null,
    var UnitCount: Long? = null,
    var UnitDecimalCount: Long? = null,
    var CodePart: Long? = null,
    var Discount: Double? = null,
    var IsWeightBarcode: Boolean? = null,
    var DiscountName: String? = null,
    var DiscountType: Long? = null,
    var Barcodes: List<Barcode>? = null,
    var SecondUnits: List<ProductUnitPrice>? = null,
    var Tax: Double? = null,
    var Toll: Double? = null,
    var TaxInPrice: Boolean? = null,
    var CanReturn: Boolean? = null,
    var CanSale: Boolean? = null,
    var OrderCountAlarm: Double? = null,
    var TechnicalCode: String? = null,
    var Weight: Double? = null,
    var Volume: Double? = null,
    var IsServices: Boolean? = null,
) {
    /**
     * Tax type, unit count, discount type, sale/return flags, weight, volume and
     * services flag are not carried over.
     */
    fun toProductPrice(isSale: Boolean): ProductPrice =
        ProductPrice().apply {
            code = this@RemoteProductPrice.Code
            stock = this@RemoteProductPrice.Stock
            orderCountAlarm = this@RemoteProductPrice.OrderCountAlarm
            unitCode = this@RemoteProductPrice.UnitCode
            tax = this@RemoteProductPrice.Tax
            toll = this@RemoteProductPrice.Toll
            discount = this@RemoteProductPrice.Discount
            // Picks the price by the flag, with no fallback. With SalePrice 12.5 and BuyPrice
            // 10.0, isSale = true gives 12.5 and false gives 10.0. If the chosen field is null,
            // price stays null even when the other field is set.
            price = if (isSale) this@RemoteProductPrice.SalePrice else this@RemoteProductPrice.BuyPrice
            // mainPrice gets the same choice as price, so the two start out equal.
            mainPrice = if (isSale) this@RemoteProductPrice.SalePrice else this@RemoteProductPrice.BuyPrice
            unitDecimalCount = this@RemoteProductPrice.UnitDecimalCount
            codePart = this@RemoteProductPrice.CodePart
            name = this@RemoteProductPrice.Name
            id = this@RemoteProductPrice.Id
            discountName = this@RemoteProductPrice.DiscountName
            unitName = this@RemoteProductPrice.UnitName
            stateSerial = this@RemoteProductPrice.StateSerial
            stateSerialName = this@RemoteProductPrice.StateSerialName
            // These two flags go through setter methods instead of property assignment, and the
            // nullable Boolean is passed as it is.
            setWeightBarcode(this@RemoteProductPrice.IsWeightBarcode)
            setTaxInPrice(this@RemoteProductPrice.TaxInPrice)
            // The single barcode comes from TechnicalCode, not from any entry in Barcodes.
            barcode = this@RemoteProductPrice.TechnicalCode
            // Both lists already hold local model types, so they are assigned without mapping.
            barcodes = this@RemoteProductPrice.Barcodes
            secondUnits = this@RemoteProductPrice.SecondUnits
        }
}

/*
 * Holds one product record as delivered remotely, with every field nullable, and maps it onto the
 * local Kala model through toKala. The mapping copies only identity, naming, unit, group,
 * descriptive, flag and price fields; stock, tax, barcode, order-count and picture fields are not
 * carried over.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala

@Keep
data class RemoteProduct(
    var Code: Long? = null,
    var Name: String? = null,
    var Id: String? = null,
    var TechnicalCode: String? = null,
    var UnitCode: String? = null,
    var UnitName: String? = null,
    var GroupCode: String? = null,
    var GroupName: String? = null,
    var Made: String? = null,
    var Model: String? = null,
    var Shelf: String? = null,
    var Summary: String? = null,
    var OrderCountAlarm: Long? = null,
    var OrderCountDefault: Long? = null,
    var OrderCountMax: Long? = null,
    var Weight: Long? = null,
    var Volume: Long? = null,
    var FinanceDepartmentGroup: Long? = null,
    var CanSale: Boolean? = null,
    var CanReturn: Boolean? = null,
    var IsServices: Boolean? = null,
    var IsInEShop: Boolean? = null,
    var TaxInPrice: Boolean? = null,
    var BuyPrice: Double? = null,
    var SalePrice: Double? = null,
    var TrackingStatesName: String? = null,
    var TaxId: String? = null,
    var TaxTypeCode: String? = null,
    var TaxTypeName: String? = null,
    var BarcodeTypeCode: Long? = null,
    var BarcodeTypeName: String? = null,
    var PicThumb: String? = null,
    var UnitDecimalCount: Long? = null,
    var HasPicThumb: Boolean? = null,
    var NatureCode: Long? = null,
    var NatureName: String? = null,
    var InventoryInStore: Long? = null,
    var InventoryAll: Long? = null,
    var Stores: Any? = null
) {
    fun toKala(): Kala {
        // Inside apply, the receiver is the new Kala, so this@RemoteProduct selects the source
        // fields explicitly.
        return Kala().apply {
            code = this@RemoteProduct.Code
            name = this@RemoteProduct.Name
            shenaseh = this@RemoteProduct.Id
            no_Fany = this@RemoteProduct.TechnicalCode
            // Null stays null, "12" becomes 12L, and non-numeric text throws
            // NumberFormatException; the same holds for GroupCode below.
            unit = this@RemoteProduct.UnitCode?.toLong()
            v_UnitName = this@RemoteProduct.UnitName
            code_grp = this@RemoteProduct.GroupCode?.toLong()
            v_NameGroup = this@RemoteProduct.GroupName
            made = this@RemoteProduct.Made
            model = this@RemoteProduct.Model
            tozihat = this@RemoteProduct.Summary
            // A missing flag counts as sellable, and also as in the e-shop below.
            canSale = (this@RemoteProduct.CanSale ?: true)
            isServices = (this@RemoteProduct.IsServices ?: false)
            isInEshop = (this@RemoteProduct.IsInEShop ?: true)
            // A missing price becomes 0.0, for both the buy price and the e-shop price below.
            buyPrice = (this@RemoteProduct.BuyPrice ?: 0.0)
            eshopPrice = (this@RemoteProduct.SalePrice ?: 0.0)
        }
    }
}

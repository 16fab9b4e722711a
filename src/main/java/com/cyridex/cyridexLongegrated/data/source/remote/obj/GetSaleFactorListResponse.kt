/*
 * Holds one sale invoice as a remote list response returns it and converts it into the local
 * Factor model. Every property is nullable and defaults to null, so a record with missing fields
 * can still be built. Only toFactor reads these values, and it copies a small subset of them into
 * Factor. The remaining fields are carried on the object but are not used by that conversion.
 */
package com.cyridex.cyridexLongegrated.data.source.remote.obj

import androidx.annotation.Keep
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor

@Keep
data class GetSaleFactorListResponse(
    var FactorSerial: Long? = null,
    var FactorDatePersian: String? = null,
    var FactorDate: String? = null,
    var FactorTime: String? = null,
    var Year: Long? = null,
    var CurrencyCode: Long? = null,
    var CurrencyRate: Long? = null,
    var CurrencyName: String? = null,
    var CurrencyDecimalCount: Long? = null,
    var IsBaseCurrency: Boolean? = null,
    var AccDocumentCode: Long? = null,
    var StoreCode: Long? = null,
    var StoreName: String? = null,
    var DeviceName: String? = null,
    var CountDetail: Long? = null,
    var SumTaxDetail: Double? = null,
    var SumTollDetail: Double? = null,
    var SumValueAdded: Double? = null,
    var SumDiscountDetail: Long? = null,
    var SumPriceIn: Double? = null,
    var SumPriceOut: Double? = null,
    var SumPriceInOut: Double? = null,
    var TotalPrice: Double? = null,
    var TotalPriceIn: Double? = null,
    var TotalPriceOut: Double? = null,
    var SaleSystemCode: Double? = null,
    var SaleSystemName: String? = null,
    var SaleSystemParentCode: Long? = null,
    var SaleSystemParentName: String? = null,
    var CustomerName: String? = null,
    var CustomerCode: Long? = null,
    var CustomerTypeName: String? = null,
    var CustomerDesc: String? = null,
    var CustomerMobile: String? = null,
    var CustomerEmail: String? = null,
    var CustomerAddress: String? = null,
    var CustomerNationalCode: String? = null,
    var CustomerGroupName: String? = null,
    var CustomerNameWithDesc: String? = null,
    var Customer2Code: Long? = null,
    var Customer2Name: String? = null,
    var CustomerMoainCode: Long? = null,
    var MarketerCode: Long? = null,
    var MarketerName: String? = null,
    var PosSystemCode: Long? = null,
    var IsCertain: Boolean? = null,
    var ShoppingCenterCode: Long? = null,
    var ShoppingCenterName: String? = null,
    var Summery: String? = null,
    var ProductDeliveryAddress: String? = null,
    var FactorDeliveryAddress: String? = null,
    var FactorRegDate: String? = null,
    var FactorRegDateLocal: String? = null,
    var FactorEditDate: String? = null,
    var FactorEditDateLocal: String? = null,
    var FactorEditTime: String? = null,
    var BranchCode: Long? = null,
    var IsShop: Boolean? = null,
    var DocumentTypeName: String? = null,
    var IsSaleDocument: Boolean? = null,
    var IsEffectInventory: Boolean? = null,
    var CanSubmitDocument: Boolean? = null,
    var StateInOut: Long? = null,
    var DocumentTypeSummery: String? = null,
    var BaseRequire: Boolean? = null,
    var CountNoRial: Long? = null,
    var TaxSerialNumber: String? = null,
    var ReferencedTaxSerialNumber: String? = null,
    var __RowNo_: Long? = null,
    var __RC: Long? = null,
    var GhT_In: Double? = null,
    var GhT_Out: Double? = null,
    var FixedPrice: Double? = null,
    var FactorState: Long? = null,
    var UserNameInsertDocument: String? = null,
    var FactorTypeParentCode: Long? = null,
    var StateName: String? = null,
    var ConfirmStateName: String? = null,
    var isConfirm: Boolean? = null,
    var BaseDocumentCode: Long? = null,
    var CustomerComment: String? = null,
    var EtcTel: String? = null,
    var ActionState: String? = null,
    var TaxReferenceNumber: String? = null,
    var TmpTaxId: String? = null,
    var BaseFiscalYear: Long? = null,
    var IsCanceled: Boolean? = null,
    var ToStoreName: String? = null,
    var ToStoreCode: Long? = null,
    var ReferenceCode: Long? = null,
    var SettlementTypeName: String? = null,
)

{
    // Maps this server record to a local Factor; user codes are fixed to 1.
    fun toFactor() : Factor {
        // Each call builds a new Factor and leaves this response object unchanged.
        var factor = Factor()

        // A null serial becomes 0, so code is never null, while most of the other copied fields
        // may stay null.
        factor.code = FactorSerial?:0
        // The customer code and name are copied as they are, so a record without a customer gives
        // a Factor whose party fields are null.
        factor.code_Tarafh = CustomerCode
        factor.dateF = FactorDatePersian
        // The registration and edit dates come from the plain date fields, not from the
        // FactorRegDateLocal or FactorEditDateLocal variants.
        factor.date_Reg = FactorRegDate
        factor.date_Edit = FactorEditDate
        // stateSanad is fixed to 1 whatever the response contains.
        factor.stateSanad = 1
        // Long.toInt keeps only the low 32 bits, so any state outside the Int range would change
        // value, and a null state stays null.
        factor.state = FactorState?.toInt()
        factor.parentState = FactorTypeParentCode
        factor.tozihat = CustomerComment
        factor.addressTahvilKala = ProductDeliveryAddress
        factor.codeUserInsert = 1L
        factor.codeUserUpdate = 1L
        factor.codeUserGhatie = 1L
        // The insert time is taken from FactorTime, the invoice's own time, since this record has
        // no separate registration time field.
        factor.insertTime = FactorTime
        factor.editTime = FactorEditTime
        factor.salMali = Year
        // The Double total is truncated toward zero, for example 1500.75 becomes 1500 and -2.9
        // becomes -2, and a null total becomes 0.
        factor.v_SumMablagh = TotalPrice?.toLong()?:0
        factor.nameTarafH = CustomerName

        return factor
    }
}

/*
 * Holds a header record with nullable fields, all defaulting to null, and turns it into a local
 * database Factor through toFactor. Only eight of the fields are carried across, so the others
 * exist only on this object.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor

/**
 * Keeps the class and its property names from being removed or renamed by code shrinking.
 */
@Keep
data class FactorHeader(
    var FactorSerial: Long? = null,
    var Year: Long? = null,
    var FactorNumber: Long? = null,
    var CodeAtf: Long? = null,
    var DocumentTypeCode: Int? = null,
    var CustomerCode: Long?= null,
    var ProductDeliveryAddress: String? = null,
    var Customer2Code: Long? = null,
    var Summery: String? = null,
    var FactorDatePersian: String? = null,
    var CustomerDesc: String? = null,
    var ShoppingCenterCode: Long? = null,
    var MarketerCode: Long? = null,
    var StoreCode: Long? = null,
    var FactorTime: String? = null,
    var EtcTel: String? = null,
    var PosSystemCode: Long? = null,
    var ToStoreCode: Long? = null,
    var NumberingSave: Boolean? = null,
    var CurrencyCode: Int? = null,
    var CurrencyRate: Int? = null,
    var BaseDocumentCode: Int? = null,
    var SaleSystemCode: Long? = null,
    var StoreHandlingCode: Long? = null,
    var WebUserCode: Long? = null,
    var SettlementTypeCode: Long? = null,
    var IsReturnFromCancel: Boolean? = null,
    var OrderCode: Long? = null,
    var OrderType: Long? = null
){
    /**
     * Builds a fresh Factor and copies values one to one, nulls included. For example,
     * FactorSerial 15 and FactorNumber 3 give code 15 and id 3.
     */
    fun toFactor(): Factor = Factor().apply {
        this.code = FactorSerial
        this.id = FactorNumber
        code_Tarafh = CustomerCode
        dateF = FactorDatePersian
        // The Factor's state is filled from DocumentTypeCode.
        state = DocumentTypeCode
        addressTahvilKala = ProductDeliveryAddress
        tozihat = Summery
        salMali = Year
    }
}

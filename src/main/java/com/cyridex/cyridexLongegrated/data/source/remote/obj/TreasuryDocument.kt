/*
 * Holds one treasury document with every field nullable and mutable, and maps it to either a
 * display list row or a local database record. Both mappings read the operation type code to
 * decide whether the From or To text names the counterparty, but they handle other codes
 * differently.
 */
package com.cyridex.cyridexLongegrated.data.source.remote.obj

import androidx.annotation.Keep
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_SanadS
import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem

/**
 * Stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class TreasuryDocument(
    var TrsTypeName: String? = null,

    var Serial: Long? = null,

    var Number: Long? = null,

    var FiscalYear: Long? = null,

    var Date: String? = null,

    var DateLocal: String? = null,

    var RegDate: String? = null,

    var RegDateLocal: String? = null,

    var Description: String? = null,

    var From: String? = null,

    var To: String? = null,

    var Amount: Double? = null,

    var AccDocumentCode: Long? = null,

    var TrsOperationTypeCode: Long? = null,

    var TrsOperationTypeName: String? = null,

    var Summary: String? = null,

    var InvoiceSerial: Long? = null,

    var TransferCode: Long? = null,

    var FromCashDeskCode: Long? = null,

    var ToCashDeskCode: Long? = null,

    var FromBankCode: Long? = null,

    var ToBankCode: Long? = null,

    var TrackingCode: String? = null,

    var TrackingDate: String? = null,

    var IsConfirm: Boolean? = null,

    var IsConfirmName: String? = null,

    var IssuerUserName: String? = null,

    var IssuerUserCode: Long? = null,

    var ReceivedChequeCode: Long? = null,

    var PaidChequeCode: Long? = null,

    var CurrencyTypeName: String? = null,

    var CurrencyCode: Long? = null
) {
    fun toTreasuryListItem() =
        TreasuryListItem().apply {
            sanadCode = Serial
            // Operation type 2 takes the counterparty from the "To" side
            nameTarafH = if (TrsOperationTypeCode == 2L) To else From
            sum = Amount
            date = DateLocal
            codeNoeAmaliyat = TrsOperationTypeCode
        }

    fun toTrs_SanadS() =
        Trs_SanadS().apply {
            code = Serial
            // Null stays null, and a value outside the Int range wraps when converted.
            salmali = FiscalYear?.toInt()
            date = Date
            regDate = Date
            usercode = IssuerUserCode
            summery = Summary
            factorCode = InvoiceSerial
            // With no else branch, codes other than 1 and 2 leave v_TarafHName at whatever
            // Trs_SanadS sets by default, unlike the From fallback above.
            when (TrsOperationTypeCode) {
                1L -> v_TarafHName = From
                2L -> v_TarafHName = To
            }
        }
}

/*
 * Carries one record of remote treasury data as mutable nullable fields (bank, cash desk,
 * correspondent, account, currency, cheque and tracking details) and turns it into a local
 * Trs_Rizsanad row. Data enters by filling these properties and leaves only through toRizSanad,
 * which copies a small subset.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad

@Keep
data class Article(
    var Code: Long = 0,
    var BankAccountCode: Long? = null,
    var BankAccountName: String? = null,
    var CashDeskCode: Long? = null,
    var CashDeskName: String? = null,
    var CorrespondentCode: Long? = null,
    var CorrespondentName: String? = null,
    var CostIncomeTypeCode: Long? = null,
    var CostIncomeTypeName: String? = null,
    var SubsidiaryAccountCode: Long? = null,
    var SubsidiaryAccountName: String? = null,
    var DetailAccountCode: Long? = null,
    var DetailAccountName: String? = null,
    var CostCenterAccountCode: Long? = null,
    var CostCenterAccountName: String? = null,
    var ProjectAccountCode: Long? = null,
    var ProjectAccountName: String? = null,
    var Amount: Double? = null,
    var BaseAmount: Double? = null,
    var CurrencyTypeCode: Long? = null,
    var CurrencyTypeName: String? = null,
    var CurrencyTypeDecimalCount: Long? = null,
    var CurrencyRate: Double? = null,
    var ChequeDate: String? = null,
    var ChequeNumber: Long? = null,
    var ChequeSayadId: Long? = null,
    var ChequeType: Long? = null,
    var ChequeCode: Long? = null,
    var ChequePhoneNo: String? = null,
    var BankName: String? = null,
    var ChequeBookCode: Long? = null,
    var ChequeBookName: String? = null,
    var LinkCode: Long? = null,
    var TrsOperationTypeCode: Long? = null,
    var TrsOperationTypeName: String? = null,
    var TrackingCode: Long? = null,
    var TrackingDate: String? = null,
    var Summary: String? = null,
    var Commission: Double? = null,
    var AccountName: String? = null,
    var FromTo: String? = null,
    var ChequeDateLocal: String? = null
) {
    // Only Code, BankAccountCode, CashDeskCode, CorrespondentCode, TrsOperationTypeCode and Amount
    // are carried over; every name, currency, cheque and tracking value is dropped.
    fun toRizSanad(): Trs_Rizsanad {
        // A fresh instance per call, so repeated calls share no state.
        var rizsanad = Trs_Rizsanad()
        rizsanad.codeRiz = this.Code
        rizsanad.codeBank = this.BankAccountCode
        rizsanad.codeSandog = this.CashDeskCode
        rizsanad.codeTarafHesab = this.CorrespondentCode
        rizsanad.codeNoeAmaliyat = this.TrsOperationTypeCode
        // Amount is copied unchanged, null included, with no conversion through CurrencyRate or
        // BaseAmount.
        rizsanad.mablagh = this.Amount
        return rizsanad
    }
}

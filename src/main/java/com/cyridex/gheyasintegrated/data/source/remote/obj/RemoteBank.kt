/*
 * Holds one bank record from the remote side, with every field nullable, and converts it into the
 * local BANK model. The conversion copies only identity, address, summary and the detail account
 * code; all other fields, including IsActive, are dropped.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK

/**
 * Stops code shrinking from removing or renaming the class and its members, so the capitalized
 * property names stay as written.
 */
@Keep
data class RemoteBank(
        var Code: Long? = null,
        var Name: String? = null,
        var Address: String? = null,
        var Summary: String? = null,
        var DetailAccountCode: Long? = null,
        var DetailAccountId: Long? = null,
        var DetailAccountName: String? = null,
        var DetailAccountGroupCode: Long? = null,
        var DetailAccountGroupName: String? = null,
        var CashSubsidiaryAccountCode: Long? = null,
        var CashSubsidiaryAccountName: String? = null,
        var FloatingChequeSubsidiaryAccountCode: Long? = null,
        var FloatingChequeSubsidiaryAccountName: String? = null,
        var PayableChequeSubsidiaryAccountCode: Long? = null,
        var PayableChequeSubsidiaryAccountName: String? = null,
        var GuaranteeSubsidiaryAccountCode: Long? = null,
        var GuaranteeSubsidiaryAccountName: String? = null,
        var CurrencyTypeCode: Long? = null,
        var CurrencyTypeName: String? = null,
        var IsActive: Boolean? = null){

    fun toBANK() : BANK {
        val local = BANK()

        local.code = Code
        local.name = Name
        local.address = Address
        local.tozihat = Summary
        // Every converted bank gets parentCode 0, whatever the remote data holds.
        local.parentCode = 0

        // A missing detail account code is stored as the text "null"
        local.accountNo = DetailAccountCode.toString()
        // A new BANK is built on each call, and this RemoteBank is left unchanged.
        return local
    }
}

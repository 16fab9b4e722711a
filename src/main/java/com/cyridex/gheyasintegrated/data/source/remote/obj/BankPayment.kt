/*
 * Describes a bank payment from a bank account to a correspondent, by code and name, with an
 * optional commission.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class BankPayment(
    var Commission: Double?,
    var ToCorrespondentCode: String?,
    var ToCorrespondentName: String?,
    var FromBankAccountCode: String?,
    var FromBankAccountName: String?)

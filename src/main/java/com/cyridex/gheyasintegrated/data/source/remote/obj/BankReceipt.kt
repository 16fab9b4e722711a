/*
 * Describes a bank receipt from a correspondent into a bank account, by code and name, with an
 * optional commission.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class BankReceipt(
    var Commission: Double?,
    var FromCorrespondentCode: String?,
    var FromCorrespondentName: String?,
    var ToBankAccountCode: String?,
    var ToBankAccountName: String?)

/*
 * Holds a factor reply: code, number, year, message, price totals, a print flag and report id,
 * each nullable.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class InsertFactorResponse(
    var Code: Long?,
    var FactorNumber: Long?,
    var CurrentYear: Long?,
    var Message: String?,
    var PrintAfterSave: Boolean?,
    var FactorPrice: Double?,
    var PaidPrice: Double?,
    var SumNetPrice: Double?,
    var DefaultReportId: String?)

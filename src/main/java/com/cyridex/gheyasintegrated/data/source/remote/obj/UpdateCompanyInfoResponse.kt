/*
 * Carries an update result: a success flag, a return value, and message and error-code lists.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

data class UpdateCompanyInfoResponse(
    val Result: Boolean,
    val ReturnValue: String,
    val FinalMessage: List<String>,
    val ErrorMessage: List<String>,
    val ErrorDescription: List<String>,
    val ErrorCode: List<Long>
)

/*
 * Mirrors the company-info result fields, with @Keep so code shrinking keeps the class and its
 * field names.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class UpdateUserResponse(
    val Result: Boolean,
    val ReturnValue: String,
    val FinalMessage: List<String>,
    val ErrorMessage: List<String>,
    val ErrorDescription: List<String>,
    val ErrorCode: List<Long>
)

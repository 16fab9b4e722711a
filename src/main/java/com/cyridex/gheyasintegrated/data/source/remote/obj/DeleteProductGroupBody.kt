/*
 * Wraps a single Long code sent as a request body.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * Code shrinking must not strip or rename this class or its field.
 */
@Keep
data class DeleteProductGroupBody(
    val Code:Long
)

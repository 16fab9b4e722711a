/*
 * Request body that selects a single bank by its numeric Code.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetBankBody(
    val Code: Long,
)

package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * RecordCount is passed in independently of Result, so it need not equal Result.size.
 */
@Keep
data class GetInvoiceDetailsResponse(
    val RecordCount: Long,
    val Result: List<RemoteRizFactor>
)

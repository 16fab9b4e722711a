package com.cyridex.cyridexLongegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * Both fields default to null, so callers must null-check before reading Result.
 */
@Keep
data class GetTrsSanadsResponse(
    var RecordCount: Long? = null,
    var Result: List<TreasuryDocument>? = null,
)

package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * Both fields are nullable with null defaults, so callers must handle an absent count or list.
 */
@Keep
data class GetBanksResponse(
    var RecordCount: Long? = null,
    var Result: List<RemoteBank>? = null,
)

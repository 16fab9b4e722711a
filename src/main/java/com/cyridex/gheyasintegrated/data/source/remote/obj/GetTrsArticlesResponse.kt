package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * Both fields are nullable and mutable, so callers must handle missing Result.
 */
@Keep
data class GetTrsArticlesResponse(
    var RecordCount: Long? = null,
    var Result: List<Article>? = null
)

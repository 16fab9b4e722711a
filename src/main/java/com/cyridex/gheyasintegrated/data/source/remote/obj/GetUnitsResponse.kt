package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * Unlike the articles response, both RecordCount and Result are declared non-null.
 */
@Keep
data class GetUnitsResponse(
    val RecordCount: Long,
    val Result: List<RemoteUnit>
)

package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * Result has no default and must be given; RecordCount may stay null.
 */
@Keep
data class GetPosDevicesResponse(
    var RecordCount: Long? = null,
    var Result: List<RemotePos>
)

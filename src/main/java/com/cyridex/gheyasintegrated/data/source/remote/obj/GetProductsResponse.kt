package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * RecordCount is non-null here, unlike the nullable one in GetPosDevicesResponse.
 */
@Keep
data class GetProductsResponse(
    val RecordCount: Long,
    val Result : List<RemoteProduct>,

)

/*
 * Request body that selects a single audience group by its numeric Code.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetAudienceGroupBody(
    val Code: Long
)

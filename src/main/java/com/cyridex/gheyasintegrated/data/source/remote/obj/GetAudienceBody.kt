/*
 * Request body that selects a single audience by its numeric Code.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetAudienceBody(
    val Code: Long
)

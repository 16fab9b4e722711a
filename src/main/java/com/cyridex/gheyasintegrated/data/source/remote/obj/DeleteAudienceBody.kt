/*
 * Wraps a single Long Code, and @Keep keeps its name from shrinking.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class DeleteAudienceBody(
    val Code: Long
)

/*
 * Same shape as the audience body: one Long Code, kept by @Keep.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class DeleteAudienceGroupBody(
    val Code: Long
)

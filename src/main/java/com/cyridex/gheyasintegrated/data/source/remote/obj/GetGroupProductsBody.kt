/*
 * Body keyed by a required Code, defaulting to page 1 with empty Filter and Sort.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetGroupProductsBody(
    val Code: Long,
    val Filter: String = "",
    val PageNo: Long = 1,
    val Sort: String = "",
)

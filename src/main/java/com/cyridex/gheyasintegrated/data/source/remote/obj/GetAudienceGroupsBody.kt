/*
 * Request body for audience groups that defaults to page 1, no filter, and ascending Code order.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetAudienceGroupsBody(
    val filter: String = "",
    val pageNo: Int = 1,
    val sort: String = "[Code] asc"
)

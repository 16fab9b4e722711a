/*
 * Request body for banks that defaults to page 1, no filter, and ascending Code order.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetBanksBody(
    val filter: String = "",
    val pageNo: Long = 1,
    val sort: String = "[Code] asc"
)

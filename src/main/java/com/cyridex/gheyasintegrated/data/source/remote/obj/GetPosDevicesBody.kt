/*
 * Paging query whose defaults are an empty filter, page one and ascending Code.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetPosDevicesBody(
    val filter: String = "",
    val pageNo: Long = 1,
    val sort: String = "[Code] asc"
)

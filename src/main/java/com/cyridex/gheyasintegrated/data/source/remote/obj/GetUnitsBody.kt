/*
 * Unit list request that defaults to no filter, page 1 and sort "[Code] asc".
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetUnitsBody(
    val filter: String = "",
    val pageNo: Int = 1,
    val sort: String = "[Code] asc"
)

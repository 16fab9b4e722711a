/*
 * Search text and selected code, both defaulting to empty strings.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetProductGroupsBody(
    val search: String = "",
    val selectedCode: String = "",

)

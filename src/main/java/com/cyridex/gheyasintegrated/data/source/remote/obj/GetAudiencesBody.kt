/*
 * Request body for audiences whose filter, sort and page number all default to null.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetAudiencesBody(
    var Filter: String? = null,
    var Sort: String? = null,
    var PageNo: Int? = null
)

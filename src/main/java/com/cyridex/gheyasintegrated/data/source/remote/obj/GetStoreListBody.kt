/*
 * Request body for the store list, with an optional search string.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

data class GetStoreListBody(
    val search: String? = null
)

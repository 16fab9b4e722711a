/*
 * Store list response: an optional record count plus the Store entries, which Gson reads from the
 * JSON key "Result".
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

import com.cyridex.gheyasintegrated.data.source.local.db.model.online.Store

data class GetStoreListResponse(
    val RecordCount: Long? = null,
    @SerializedName("Result") val result: List<Store>
)

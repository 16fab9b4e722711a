/*
 * Gson fills result from the JSON key Result with RemoteProduct elements, next to a RecordCount.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class GetProductsResponse(
    val RecordCount: Long,
    @SerializedName("Result") val result : List<RemoteProduct>,

)

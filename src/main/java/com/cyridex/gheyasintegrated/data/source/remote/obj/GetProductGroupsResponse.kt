/*
 * Gson fills result from the JSON key Result, using the Kala_Grp model directly as the element
 * type, next to a RecordCount.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp

@Keep
data class GetProductGroupsResponse(
    val RecordCount: Long,
    @SerializedName("Result") val result : List<Kala_Grp>,

)

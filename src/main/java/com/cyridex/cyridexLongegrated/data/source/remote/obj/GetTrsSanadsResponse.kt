/*
 * Pairs a record count with a list of TreasuryDocument items; Gson maps the JSON key "Result" onto
 * the lowercase result property.
 */
package com.cyridex.cyridexLongegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class GetTrsSanadsResponse(
    var RecordCount: Long? = null,
    @SerializedName("Result") var result: List<TreasuryDocument>? = null,
)

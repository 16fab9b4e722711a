/*
 * Wraps a record count and a list of Audience items, read from the JSON key "Result".
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class AudienceList(
    var RecordCount: Int? = null,
    @SerializedName("Result") var result: List<Audience>? = null
)

/*
 * Paged article response whose count and list are both nullable and mutable, with the list read
 * from "Result".
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class GetTrsArticlesResponse(
    var RecordCount: Long? = null,
    @SerializedName("Result") var result: List<Article>? = null
)

/*
 * Holds a module's numeric code and its name, both nullable, read under capitalized JSON keys.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Module(
    @SerializedName("Code")
    var code:Int?,
    @SerializedName("Name")
    var name:String?
)

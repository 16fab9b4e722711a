/*
 * Gson fills these properties from the capitalized keys named in @SerializedName, and @Keep keeps
 * them from being renamed by shrinking. The mutable selected field has no key and starts false.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CloudUser(
        @SerializedName("LockSerial") val lockSerial: String?,
        @SerializedName("NameTarafH") val nameTarafH: String?,
        @SerializedName("EtebarAz") val etebarAz: String?,
        @SerializedName("EtebarTa") val etebarTa: String?,
        @SerializedName("IsExpiredDate") val isExpiredDate: Boolean,
        @SerializedName("CompanyName") val companyName: String?,
        var selected: Boolean = false
)

/*
 * Request body that pairs a user code with a mobile number, sent under the JSON keys Code and
 * MobileNo.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetUserBody(
    @SerializedName("Code") var code: Long,
    @SerializedName("MobileNo") var mobileNo: String
)

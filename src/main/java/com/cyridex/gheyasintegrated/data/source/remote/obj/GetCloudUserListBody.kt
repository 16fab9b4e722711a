/*
 * Request body that sends a mobile number under the JSON key MobileNo.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class GetCloudUserListBody(
    @SerializedName("MobileNo")
    var mobileNo: String,
)

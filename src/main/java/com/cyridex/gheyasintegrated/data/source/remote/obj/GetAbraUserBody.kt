/*
 * Request body that sends a mobile number with a key.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import app.ui.binding.AuthManager
import time.DateTimeProvider
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * When no key is passed, one is computed at construction by AuthManager from the current
 * date-time.
 */
@Keep
data class GetAbraUserBody(
    @SerializedName("MobileNo") val mobileNo: String,
    @SerializedName("Key") val key: String = AuthManager.getInstance().getApiKey(DateTimeProvider().getCurrentDateTime())
)

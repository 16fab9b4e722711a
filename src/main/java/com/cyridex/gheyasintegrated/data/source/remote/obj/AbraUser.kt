/*
 * Builds the user and device payload that Gson turns into JSON for a remote call, filling in the
 * device model, Android version, app name and key by default when the caller leaves them out.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import time.DateTimeProvider

import app.ui.binding.AuthManager

import com.google.gson.annotations.SerializedName

import android.os.Build

import androidx.annotation.Keep

@Keep
data class AbraUser(
    @SerializedName(value = "MobileNo") val userPhone: String,
    @SerializedName(value = "Name") val userName: String,
    @SerializedName(value = "MobileModel") val deviceModel: String = "${Build.MANUFACTURER}/${Build.DEVICE}/${Build.MODEL}",
    @SerializedName(value = "FreeInvoiceCount") val freeInvoiceCount: Int,
    @SerializedName(value = "BusinessName") val deviceType: String?,
    @SerializedName(value = "AppName") val appName: String = "sefaro",
    @SerializedName(value = "AndroidVersion") val androidVersion: String = Build.VERSION.RELEASE,
    // Key generated from the current date/time value
    @SerializedName(value = "Key") val key: String = AuthManager.getInstance().getApiKey(DateTimeProvider().getCurrentDateTime()),
    @SerializedName(value = "IsPurchased") val isDesktopUser: Boolean
)

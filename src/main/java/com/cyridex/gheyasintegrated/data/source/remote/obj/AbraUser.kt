package com.cyridex.gheyasintegrated.data.source.remote.obj

import time.DateTimeProvider

import app.ui.binding.AuthManager

import X5.b_2

import android.os.Build

import androidx.annotation.Keep

/**
 * Defaults are evaluated anew on each construction, so the key reflects the date and time when the
 * object is created, not when it is sent.
 */
@Keep
data class AbraUser(
    @b_2(value = "MobileNo") val mobileNo: String,
    @b_2(value = "Name") val name: String,
    @b_2(value = "MobileModel") val deviceModel: String = "${Build.MANUFACTURER}/${Build.DEVICE}/${Build.MODEL}",
    @b_2(value = "FreeInvoiceCount") val freeInvoiceCount: Int,
    @b_2(value = "BusinessName") val businessName: String?,
    @b_2(value = "AppName") val appName: String = "sefaro",
    @b_2(value = "AndroidVersion") val androidVersion: String = Build.VERSION.RELEASE,
    // Key generated from the current date/time value
    @b_2(value = "Key") val key: String = AuthManager.getInstance().generateKey(DateTimeProvider().getCurrentDateTime()),
    @b_2(value = "IsPurchased") val isPurchased: Boolean
)

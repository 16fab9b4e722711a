/*
 * Builds a device registration payload whose name, version and unique id defaults are read from
 * android.os.Build each time an instance is constructed.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import android.os.Build
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson writes each property under its SerializedName key, so deviceName is serialized as
 * DeviceName.
 */
@Keep
data class RegistrationSystem (

    @SerializedName("DeviceType")
    var deviceType: Int? = 2,

    @SerializedName("DeviceName")
    var deviceName: String? = Build.MODEL+"/"+Build.DEVICE,

    @SerializedName("DeviceVersion")
    var deviceVersion: String? = Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT,

    @SerializedName("DeviceUniqueId")
    var deviceUniqueId: String? = Build.BRAND + "/" + Build.DEVICE + Build.getRadioVersion(),

    @SerializedName("Module")
    var module: Int = 6
)

package com.cyridex.gheyasintegrated.data.source.remote.obj

import android.os.Build
import androidx.annotation.Keep
import X5.b_2

/**
 * Defaults read android.os.Build at construction. If getRadioVersion() returns null, the unique id
 * ends with the text "null".
 */
@Keep
data class RegistrationSystem (

    @b_2("DeviceType")
    var deviceType: Int? = 2,

    @b_2("DeviceName")
    var deviceName: String? = Build.MODEL+"/"+Build.DEVICE,

    @b_2("DeviceVersion")
    var deviceVersion: String? = Build.VERSION.RELEASE + "/" + Build.VERSION.SDK_INT,

    @b_2("DeviceUniqueId")
    var deviceUniqueId: String? = Build.BRAND + "/" + Build.DEVICE + Build.getRadioVersion(),

    @b_2("Module")
    var module: Int = 6
)

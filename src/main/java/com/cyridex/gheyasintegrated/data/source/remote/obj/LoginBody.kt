/*
 * Carries the login credentials together with captcha, language and server fields as one request
 * body, with each JSON key set by Gson's SerializedName.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Only username, password and info have no defaults, so callers must pass them; lang defaults to
 * "fa", captcha and captchaId to null, and registrationSystem to a new RegistrationSystem().
 */
@Keep
data class LoginBody(
    @SerializedName("UserName")
    var username:String?,
    @SerializedName("Password")
    var password:String?,
    @SerializedName("RegistrationSystem")
    var registrationSystem: RegistrationSystem? = RegistrationSystem(),
    @SerializedName("Captcha")
    var captcha:String?=null,
    @SerializedName("CaptchaId")
    var captchaId:String?=null,
    @SerializedName("Info")
    var info:String?,
    @SerializedName("Lang")
    var lang:String?="fa",
    @SerializedName("Server")
    var server:String?=""
)

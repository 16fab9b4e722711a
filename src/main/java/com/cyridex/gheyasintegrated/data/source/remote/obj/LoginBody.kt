package com.cyridex.gheyasintegrated.data.source.remote.obj

import X5.b_2
import androidx.annotation.Keep

/**
 * Username, password and info have no defaults and must be passed, even as null; lang defaults to
 * "fa".
 */
@Keep
data class LoginBody(
    @b_2("UserName")
    var username:String?,
    @b_2("Password")
    var password:String?,
    @b_2("RegistrationSystem")
    var registrationSystem: RegistrationSystem? = RegistrationSystem(),
    @b_2("Captcha")
    var captcha:String?=null,
    @b_2("CaptchaId")
    var captchaId:String?=null,
    @b_2("Info")
    var info:String?,
    @b_2("Lang")
    var lang:String?="fa",
    @b_2("Server")
    var server:String?=""
)

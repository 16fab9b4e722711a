package com.cyridex.gheyasintegrated.data.source.remote.obj

import serialization.JsonKey

import androidx.annotation.Keep

@Keep
data class SsoLoginBody(
    @JsonKey("Code") val code: String,
    @JsonKey("RedirectUri") val redirectUri: String,
    @JsonKey("ClientId") val clientId: String
)

/*
 * Three-string request body that Gson serializes under capitalized keys.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep protects this reflectively serialized class from shrinker renaming.
 */
@Keep
data class SsoLoginBody(
    @SerializedName("Code") val code: String,
    @SerializedName("RedirectUri") val redirectUri: String,
    @SerializedName("ClientId") val clientId: String
)

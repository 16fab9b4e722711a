package com.cyridex.gheyasintegrated.data.source.remote.obj

import serialization.JsonKey

data class SetPremiumRequest(
    @JsonKey("WebUserId") val webUserId: Int,
    @JsonKey("Key") val key: String,
    @JsonKey("Marketer") val marketer: Int
)

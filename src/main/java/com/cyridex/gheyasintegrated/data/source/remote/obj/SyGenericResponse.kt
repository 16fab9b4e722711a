package com.cyridex.gheyasintegrated.data.source.remote.obj

import serialization.JsonKey

/**
 * Data is typed Void, so no payload value is carried. ErrorCode may be null.
 */
data class SyGenericResponse(
    @JsonKey("Message") val message: String,
    @JsonKey("Data") val data: Void,
    @JsonKey("ErrorCode") val errorCode: Int?,
    @JsonKey("Result") val result: Boolean,
)

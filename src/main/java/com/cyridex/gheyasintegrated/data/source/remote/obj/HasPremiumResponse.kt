package com.cyridex.gheyasintegrated.data.source.remote.obj

import X5.b_2

/**
 * Fields are non-null, unlike GetUserResponse, whose fields all allow null.
 */
data class HasPremiumResponse(
    @b_2("Result")
    val result: Boolean,
    @b_2("Message")
    val message: String,
    @b_2("ErrorCode")
    val errorCode: Int
)

/*
 * Wraps a typed payload with a message, a description and an error flag, each read from its
 * capitalised JSON key.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

data class GenericResponse<T> (
    @SerializedName("Data")
    var data: T,
    @SerializedName("Message")
    var message: String,
    @SerializedName("Description")
    var description: String,
    @SerializedName("Error")
    var error: Boolean
)

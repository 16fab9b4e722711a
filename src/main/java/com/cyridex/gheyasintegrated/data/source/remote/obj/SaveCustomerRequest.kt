/*
 * Request body pairing a Customer, serialized as "customer", with a key sent as "Key".
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName
import com.cyridex.gheyasintegrated.util.legacy_tools.api.model.Customer

data class SaveCustomerRequest(
    val customer: Customer,
    @SerializedName("Key")
    val key: String
)

/*
 * Holds one store record that Gson fills from JSON and that can travel through Java serialization;
 * all parameters have defaults, so a no-argument constructor also exists.
 */
package com.cyridex.gheyasintegrated.data.source.local.db.model.online

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only code, name and storeType use explicit JSON keys, while the other properties are matched
 * under their own capitalised names.
 */
data class Store(
        @SerializedName(value = "Code")
        var code: Long = 0,
        @SerializedName(value = "Name")
        var name: String? = null,
        @SerializedName(value = "StoreType")
        var storeType: Int? = null,
        var TafsilCode: Long? = null,
        var BranchCode: Long? = null,
        var Filter: String? = null,
        var Summery: String? = null,
        var Sort: String? = null,
        var isSelected: Boolean = false,
        var IsAllProductCredit: Boolean = false,
        var IsAllUserCredit: Boolean = false,
) : Serializable

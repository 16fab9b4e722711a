/*
 * One report combo entry; only name is renamed, from the JSON key "Name".
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import com.google.gson.annotations.SerializedName

data class ReportComboItem(
    val Code: String?,
    @SerializedName(value = "Name") val name: String?,
    val __RC: Long?,
) {
}

/*
 * Holds a unit record that Gson reads from capitalized JSON keys such as "Name" and
 * "DecimalCount". The record can then be turned into a local Kala_Unit through toKalaUnit.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Unit
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteUnit(
    @SerializedName("Name")
     val name: String,
    @SerializedName("Summary")
     val summary: String?=null,
    @SerializedName("DecimalCount")
     val decimalCount: Long?=null,
    @SerializedName("Code")
     val code: Long?=null,
    @SerializedName("TaxEquivalentCode")
     val taxEquivalentCode: Long?=null,
    @SerializedName("TaxEquivalentName")
     val taxEquivalentName: String?=null
    ){

    /**
     * Builds a fresh Kala_Unit from code, summary (passed to setTozihat), name and v_DecimalCount,
     * handing nullable values over unchanged; taxEquivalentCode and taxEquivalentName are not
     * carried over.
     */
    fun toKalaUnit(): Kala_Unit {
        val kalaUnit = Kala_Unit()
        kalaUnit.setCode(this.code)
        kalaUnit.setTozihat(this.summary)
        kalaUnit.setName(this.name)
        kalaUnit.v_DecimalCount = this.decimalCount
        return kalaUnit
    }

}

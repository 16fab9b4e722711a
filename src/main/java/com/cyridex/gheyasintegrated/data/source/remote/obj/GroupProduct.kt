/*
 * Carries one product row with its group from a remote response and converts it into a local Kala
 * entity.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala

@Keep
data class GroupProduct(
    val ProductId:String,
    val ProductName:String,
    val GroupName:String,
    val GroupCode:String,
    val __RC:Long
) {
    fun toKala():Kala{
        var kala=Kala()
        // toLong throws NumberFormatException for non-numeric text such as "12a"; GroupCode below
        // behaves the same, and __RC is not copied.
        kala.code=ProductId.toLong()
        kala.name=ProductName
        kala.code_grp=GroupCode.toLong()
        kala.v_NameGroup=GroupName
        return kala

    }
}

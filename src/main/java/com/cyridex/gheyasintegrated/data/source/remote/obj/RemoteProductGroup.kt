/*
 * Holds a product group record received remotely and maps it to a local Kala_Grp through
 * toKalaGrp. Null fields are passed through as they are, FullName goes to setL_Name, and
 * ChildCount, ProductCount and FullId are not copied.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp

@Keep
data class RemoteProductGroup(
    val Code: Long? = null,
    val Name: String? = null,
    val ParentCode: Long? = null,
    val Id: String? = null,
    val ChildCount: Long? = null,
    val ProductCount: Long? = null,
    val FullName: String? = null,
    val FullId: String? = null
){
    fun toKalaGrp(): Kala_Grp {

        val g = Kala_Grp()
        g.setCode(Code)
        g.setName(Name)
        g.setParentCode(ParentCode)
        g.setID(Id)
        g.setL_Name(FullName)
        return g

    }
}

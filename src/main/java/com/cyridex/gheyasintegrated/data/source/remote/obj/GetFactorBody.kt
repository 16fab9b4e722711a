/*
 * Request body for loading factors: nullable fields stay unset unless given, while LoadArtikles is
 * true by default and must be passed false explicitly.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetFactorBody(
    val Filter: String? = null,
    val Sort: String? = null,
    val PageNo: Long? = null,
    val FactorSerial: Long? = null,
    val DocumentTypeCode: Long? = null,
    val Year: Long? = null,
    val LoadArtikles: Boolean = true,
    val IsCopy: Boolean? = null,
    val IsBase: Boolean? = null,


    )

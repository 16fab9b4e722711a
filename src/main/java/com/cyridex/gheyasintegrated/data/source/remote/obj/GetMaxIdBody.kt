/*
 * Names a product group by a String code; @Keep stops R8 stripping it.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetMaxIdBody(
    val productGroupCode: String
)

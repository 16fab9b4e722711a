/*
 * Id and Code both default to null, so either can be omitted.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetProductBody(
    val Id: String? = null,
    val Code: Long? = null,
) {

}

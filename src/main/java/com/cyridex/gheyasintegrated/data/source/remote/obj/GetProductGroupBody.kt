/*
 * Holds one required Code value; @Keep keeps the class through shrinking.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetProductGroupBody(
    val Code: Long,

)

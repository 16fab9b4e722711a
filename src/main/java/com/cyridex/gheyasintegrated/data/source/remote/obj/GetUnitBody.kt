/*
 * Request body that carries a single unit code.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetUnitBody(
    val code: Long
)

/*
 * Carries only the required FactorSerial that picks which factor to query.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class GetFactorTrsBody(
    val FactorSerial: Long
)

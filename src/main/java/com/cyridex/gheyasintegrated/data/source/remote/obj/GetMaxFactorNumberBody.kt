/*
 * Holds documentTypeCode as an Int, while the other bodies use Long codes.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

data class GetMaxFactorNumberBody(
    val documentTypeCode: Int
)

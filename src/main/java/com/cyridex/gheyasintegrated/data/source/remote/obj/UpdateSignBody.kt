/*
 * Wraps a single nullable string field, Sign, in a data class.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

data class UpdateSignBody(
    val Sign: String?
)

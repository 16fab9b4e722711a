/*
 * Wraps a single nullable string field, picThumb, in a data class.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

data class UpdateImageBody(
    val picThumb: String?,

)

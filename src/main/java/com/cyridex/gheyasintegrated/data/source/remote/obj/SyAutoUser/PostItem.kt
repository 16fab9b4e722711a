/*
 * Holds one entry's code, name, count and selection flag, each nullable.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj.SyAutoUser

import androidx.annotation.Keep

@Keep
data class PostItem(
    var Code: String?,
    var Name: String?,
    var Count: Int?,
    var Selected: Boolean?
)

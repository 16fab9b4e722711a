/*
 * Holds a role entry whose fields are all nullable vars, so any can change in place.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class UserRole(
    var Code: Int?,
    var Name: String?,
    var __RC: Int?,
    var Checked: Boolean?,
    var Enabled: Boolean?
)

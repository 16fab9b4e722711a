/*
 * Carries an audience group's code, name and summary; IsAllUserCredit is true unless the data sets
 * it.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class AudienceGroup(
    var Code: Long? = null,
    var Name: String? = null,
    var Summary: String? = null,
    var IsAllUserCredit: Boolean = true
)

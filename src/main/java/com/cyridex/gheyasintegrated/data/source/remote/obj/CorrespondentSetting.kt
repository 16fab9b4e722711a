/*
 * A settings record with seven nullable vars that default to null, so an empty instance can be
 * built and filled field by field.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class CorrespondentSetting
    (
    var DefaultCorrespondentGroup: Long? = null,
    var DefaultDetailAccountGroup: Long? = null,
    var IsNationalIdRequired: Boolean? = null,
    var IsAllowDuplicatedNationalId: Boolean? = null,
    var IsMobileNoRequired: Boolean? = null,
    var IsAllowDuplicatedMobileNo: Boolean? = null,
    var IsAllowDuplicatedTel: Boolean? = null
)

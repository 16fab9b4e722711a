/*
 * Names the paying correspondent and receiving cash desk of a cash receipt by code and name; every
 * field defaults to null.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class CashReceipt(
    var FromCorrespondentCode: String? = null,
    var FromCorrespondentName: String? = null,
    var ToCashDeskCode: String? = null,
    var ToCashDeskName: String? = null
)

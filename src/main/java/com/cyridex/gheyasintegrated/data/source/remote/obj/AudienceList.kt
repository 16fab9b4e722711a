package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class AudienceList(
    var RecordCount: Int? = null,
    var Result: List<Audience>? = null
)

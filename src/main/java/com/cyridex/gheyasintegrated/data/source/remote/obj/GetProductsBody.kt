package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

/**
 * LoadPicThumb is the only field with a non-null default; every other field starts as null.
 */
@Keep
data class GetProductsBody (
    // Filter string
    var Filter: String? = null,
    var Sort: String? = null,

    // PageNo int64
    var PageNo: Long? = null,

    // LoadPicThumb bool
    var LoadPicThumb: Boolean =true,

    // Fields string
    var Fields: String? = null,

    // StoreCode int64
    var StoreCode: Long? = null,
    var GroupCode: Long? = null,

    var SelectionCriterial: String? = null

)

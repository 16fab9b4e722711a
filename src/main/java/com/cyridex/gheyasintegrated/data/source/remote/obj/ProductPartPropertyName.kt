/*
 * Carries five untyped name properties plus a nullable list of untyped entries; every property
 * defaults to null.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class ProductPartPropertyName(
    var NameProperty01: Any? = null,
    var NameProperty02: Any? = null,
    var NameProperty03: Any? = null,
    var NameProperty04: Any? = null,
    var NameProperty05: Any? = null,
    var ProductPartProperty: List<Any?>? = null,
)

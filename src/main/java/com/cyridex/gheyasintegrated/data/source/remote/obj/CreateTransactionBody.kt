/*
 * A transaction payload whose items list is typed by T. Every field is optional and null by
 * default.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class CreateTransactionBody<T> (
    var number: String? = null,
    var dateLocal: String? = null,
    var summary: String? = null,
    var items: List<T>? = null
)

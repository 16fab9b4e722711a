/*
 * Pairs one invoice header with the list of its articles in one object.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

import androidx.annotation.Keep

@Keep
data class InvoiceWithArticles(
    val Header: FactorHeader,
    val Artikles: List<Artikle>
)

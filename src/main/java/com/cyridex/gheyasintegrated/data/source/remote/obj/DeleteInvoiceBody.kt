/*
 * Carries a list of Long values named FactorSerials in one object.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

data class DeleteInvoiceBody(
    val FactorSerials: List<Long>
)

/*
 * Holds a factor serial as a String, not a Long.
 */
package com.cyridex.gheyasintegrated.data.source.remote.obj

data class GetInvoicePaymentsBody(
    val factorSerial: String
)

/*
 * Mutable, Serializable bundle of the fields for one cheque payment.
 */
package app.treasury.viewmodel

import java.io.Serializable

/**
 * Every field has a default, so ChequePaymentData() builds an empty record. chequeType and
 * ahdeBank are val and can only be set when the object is built.
 */
data class ChequePaymentData (
    var code : Long? = null,
    var mablagh : Double = 0.0,
    var chequeNo : Long? = null,
    var dateSarResid: String? = null,
    var dateSodor: String? = null,
    var dateSabt: String? = null,
    val chequeType : Long = 1,
    var tozihat: String? = null,
    var codeTarafH: Long? = null,
    var chequeBookCode : Long? = null,
    var chequeBookName : String? = null,
    val ahdeBank: String? = null,
) : Serializable

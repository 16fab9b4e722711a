package app.repository

import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax

interface TaxRepository {

    /**
     * None of these calls suspend, and all of them return Any? instead of a Result.
     */
    fun getTaxes(): Any?
    fun insertTax(tax: Tax): Any?
    fun deleteTax(tax: Tax): Any?
}

/*
 * Declares blocking Tax listing, insertion and deletion with Boolean outcomes.
 */
package app.repository

import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax

interface TaxRepository {

    fun getTaxes(): List<Tax>
    fun insertTax(tax: Tax): Boolean
    fun deleteTax(tax: Tax): Boolean
}

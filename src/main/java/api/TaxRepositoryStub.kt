package api

import app.repository.TaxRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax

/** Online, taxes stay on the device: the back end has no tax calls, and invoices read the rates from the local database. */
class TaxRepositoryStub(private val local: TaxRepository) : TaxRepository {
    override fun insertTax(model: Tax): Boolean {
        return local.insertTax(model)
    }

    override fun getTaxes(): List<Tax> {
        return local.getTaxes()
    }

    override fun deleteTax(model: Tax): Boolean {
        return local.deleteTax(model)
    }

}

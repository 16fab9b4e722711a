package api

import app.repository.TaxRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax

class TaxRepositoryStub : TaxRepository {
    override fun insertTax(model: Tax): Boolean {
        TODO("Not yet implemented")
    }

    override fun getTaxes(): List<Tax> {
        TODO("Not yet implemented")
    }

    override fun deleteTax(model: Tax): Boolean {
        TODO("Not yet implemented")
    }

}

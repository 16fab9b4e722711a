package api

import app.repository.TaxRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax

class TaxRepositoryStub : TaxRepository {
    override fun insertTax(model: Tax): Any {
        TODO("Not yet implemented")
    }

    override fun getTaxes(): Any {
        TODO("Not yet implemented")
    }

    override fun deleteTax(model: Tax): Any {
        TODO("Not yet implemented")
    }

}

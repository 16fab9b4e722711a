/*
 * Keeps the party filter as LiveData, starting from a default InvoiceFilter, and runs one select
 * of TarafH records through the helper when created.
 */
package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseHelper
import app.filter.InvoiceFilter
import app.repository.FactorRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH

class PartyViewModel(
    private val repository: FactorRepository,
    bll: DatabaseHelper
) : ViewModel() {

    val partyState = MutableLiveData(InvoiceFilter())

    init {
        bll.select(TarafH::class.java, null, "", null)
    }
}

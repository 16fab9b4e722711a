/*
 * Holds the tax being edited, starting as a new Tax, and the repository TaxSaveAction stores it
 * through.
 */
package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.TaxRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax

class TaxViewModel(
    internal val taxRepo: TaxRepository
) : ViewModel() {

    val tax = MutableLiveData(Tax())
}

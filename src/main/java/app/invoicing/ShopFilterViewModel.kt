/*
 * Holds one mutable InvoiceFilter that starts with blank dates and no type.
 */
package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.filter.InvoiceFilter

class ShopFilterViewModel : ViewModel() {
    val filter = MutableLiveData(InvoiceFilter())
}

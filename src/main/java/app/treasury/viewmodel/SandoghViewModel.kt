/*
 * Exposes the database helper as repository and a lazily built value as dastachakList. That value
 * comes from an InvoiceDispatcher initializer given this view model, and it is built on the first
 * read of lazyData or dastachakList.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks2.ScreenActions
import app.database.DatabaseHelper
import app.invoicing.ui.ActionRunner
import app.ui.actions.ThunkCallback
import javax.inject.Inject
import presentation.invoices.profile.InvoiceDispatcher

class SandoghViewModel @Inject constructor(val business: DatabaseHelper) : ViewModel() {

    init {
        lazy(ScreenActions(7, this))
        lazy(ThunkCallback(5, this))
        lazy(ActionRunner(5, this))
    }

    val lazyData = lazy(InvoiceDispatcher(2, this))

    val repository get() = business

    /**
     * At runtime this cast checks only the MutableLiveData class, not its element type.
     */
    @Suppress("UNCHECKED_CAST")
    val dastachakList get() = lazyData.value as MutableLiveData<Any?>

}

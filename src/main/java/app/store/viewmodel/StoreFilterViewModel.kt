/*
 * Holds the current StoreFilter, which has no value until a screen sets one.
 */
package app.store.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import store.ui.StoreFilter

class StoreFilterViewModel : ViewModel() {
    val filter = MutableLiveData<StoreFilter>()
}

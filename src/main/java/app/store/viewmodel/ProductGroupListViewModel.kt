/*
 * Holds a database helper and a live list of category items, which starts as an empty list rather
 * than null.
 */
package app.store.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseHelper
import store.ui.CategoryRecyclerItem

class ProductGroupListViewModel(val logic: DatabaseHelper) : ViewModel() {
    val groups = MutableLiveData<List<CategoryRecyclerItem>>(emptyList())

}

/*
 * Loads Kala_Category rows on an IO coroutine when created and posts them to categories. Calling
 * updateRecyclerData again repeats the load.
 */
package app.invoicing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductCategoriesViewModel(val bll: DatabaseHelper) : ViewModel() {
    /**
     * It starts as an empty list, so observers see that until the first query posts.
     */
    val categories = MutableLiveData<List<Kala_Category>>(listOf())

    init {
        updateRecyclerData()
    }

    fun updateRecyclerData() {
        viewModelScope.launch(Dispatchers.IO) {
            categories.postValue(bll.select(Kala_Category::class.java, null, "", null))
        }
    }

}

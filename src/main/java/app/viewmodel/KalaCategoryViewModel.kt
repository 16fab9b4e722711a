/*
 * Keeps the category rows read from the local database and exposes that database helper to
 * callers.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Category

class KalaCategoryViewModel(private val bll: DatabaseHelper): ViewModel() {

    /**
     * Queried once, synchronously, when the view model is built.
     */
    val categories: MutableLiveData<List<Kala_Category>> = MutableLiveData(
        bll.selectList(Kala_Category::class.java, null, "", null)
    )

    val repository get() = bll

}

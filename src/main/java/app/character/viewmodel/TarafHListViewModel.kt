/*
 * Fills a LiveData list of TarafH once from a database helper query, passing the class, two nulls
 * and "Name"; later table changes are not reloaded.
 */
package app.character.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH

class TarafHListViewModel(
    val bll: DatabaseHelper,
) : ViewModel() {

    private val tarafhList: MutableLiveData<List<TarafH>> =
        MutableLiveData(mutableListOf())

    init {
        // setValue needs the main thread, so the view model must be created there.
        tarafhList.value =
            bll.selectList(
                TarafH::class.java,
                null,
                null,
                "Name",
            )
    }

    fun getTarafhList(): MutableLiveData<List<TarafH>> {
        return tarafhList
    }
}

/*
 * Holds the cheque-book list backed by DatabaseHelper.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.database.DatabaseHelper
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK

class ChequebookViewModel(
    val bll : DatabaseHelper
):ViewModel() {
    /**
     * Starts empty and is refilled by UpdateChequebooksTask.
     */
    val chequebooks = MutableLiveData<List<DASTACHAK>>(listOf())
}

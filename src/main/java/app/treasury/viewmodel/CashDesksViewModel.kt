/*
 * Loads the cash-desk list into LiveData when the model is created, and reloads it whenever
 * loadCashDesks is called. The list is fetched through the repository on the IO dispatcher, and
 * the result is published with postValue.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.TreasuryRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CashDesksViewModel(
    val repo: TreasuryRepository,
) : ViewModel(){

    /**
     * Starts as an empty list, so observers get a non-null value before the first load finishes.
     */
    val cashDesks = MutableLiveData<List<Khz_Sandogh>>(listOf())

    init {
        loadCashDesks()
    }

    fun loadCashDesks(){
        viewModelScope.launch(Dispatchers.IO){
            // The task runs inside the launched IO coroutine. A failed result is ignored, so the
            // previous list stays in place.
            LoadCashDesksTask()()
        }
    }

    /**
     * This is an inner class so it can reach repo and cashDesks.
     */
    inner class LoadCashDesksTask(){
        suspend operator fun invoke(){
            repo.getNextBankCode().onSuccess {
                // postValue is required here because this runs on an IO thread, not the main
                // thread.
                cashDesks.postValue(it)
            }
        }
    }

}

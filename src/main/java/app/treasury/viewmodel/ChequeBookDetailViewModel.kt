/*
 * Holds one cheque book (DASTACHAK) in LiveData, starting from a default instance, and hands
 * deletion to DeleteChequeBookTask.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.TreasuryRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK

class ChequeBookDetailViewModel(
    val repo: TreasuryRepository
) : ViewModel() {
    val chequeBook = MutableLiveData(DASTACHAK())

    suspend fun deleteChequeBook(onSuccess: () -> Any?, onFailure: () -> Any?) {
        // This is a suspend function and does not switch dispatcher, so the caller's coroutine
        // context decides where the repository call runs.
        DeleteChequeBookTask(this, { onSuccess() }, { onFailure() })()
    }
}

/*
 * Prepares a new DASTACHAK for the cheque book definition screen. On creation it starts loading
 * the bank list on the IO dispatcher and numbers the blank DASTACHAK one above the largest Code in
 * the local DASTACHAK table. setChequeBook replaces the whole DASTACHAK with the one the
 * repository returns for a given count.
 */
package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHelper
import app.repository.TreasuryRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefineChequeBookViewModel(
    val bll: DatabaseHelper,
    private val repo: TreasuryRepository
) : ViewModel() {

    val dastachak = MutableLiveData(DASTACHAK())
    /** The bank accounts (the device's, or the server's online), read off the main thread. */
    val banks = MutableLiveData<List<BANK>>()
    /**
     * This is computed once, on first read, and kept as a string. If the largest Code is "41", it
     * yields "42"; if no string comes back, it yields "1".
     */
    val nextCode by lazy {
        val t = bll.queryMax(DASTACHAK::class.java, "DASTACHAK", "Code", null) as? String
        if (t != null) (t.toLong() + 1).toString() else "1"
    }

    init {
        // If loading fails, banks still receives an empty list, so observers always get a value.
        viewModelScope.launch(Dispatchers.IO) { banks.postValue(repo.getAllBanks().getOrDefault(emptyList())) }
        dastachak.value?.apply {
            // queryMax returns an untyped value. Any non-String result is treated like an empty
            // table, so the code starts at 1L.
            code = (bll.queryMax(
                DASTACHAK::class.java,
                "DASTACHAK",
                "Code",
                null
            ) as? String)?.let { it.toLong() + 1 } ?: 1L
        }
    }

    fun setChequeBook(count: Long) = viewModelScope.launch {
        // On failure nothing is posted and the current DASTACHAK stays as it was.
        repo.getVoucherCount(count).onSuccess {
            dastachak.postValue(it)
        }
    }
}

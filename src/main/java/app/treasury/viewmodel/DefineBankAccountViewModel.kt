package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.TreasuryRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefineBankAccountViewModel(private val repo: TreasuryRepository) : ViewModel() {
    val bank = MutableLiveData(BANK())

    fun upsertBank(
        onOk: () -> Unit,
        onErr: (String?) -> Unit
    ) = viewModelScope.launch {
        // A bank without a code is new and gets created, otherwise it is updated
        val save = if (bank.value?.code == null) repo::insertBank else repo::updateBank
        // The double-bang only throws if a caller has set bank to null, because it starts as an
        // empty BANK().
        save(bank.value!!)
            .onSuccess {
                // Both callbacks run on the main thread, so they may touch views directly.
                withContext(Dispatchers.Main) { onOk() }
            }
            .onFailure { t ->
                withContext(Dispatchers.Main) { onErr(t.message) }
            }
    }
}

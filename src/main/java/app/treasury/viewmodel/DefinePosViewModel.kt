package app.treasury.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.TreasuryRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DefinePosViewModel(private val repo: TreasuryRepository) : ViewModel() {
    val posList = MutableLiveData<List<BANK>>(emptyList())
    val pos = MutableLiveData(BANK())
    var editMode = false

    init {
        // posList stays empty until this load finishes, and stays empty if it fails.
        viewModelScope.launch(Dispatchers.IO) {
            repo.getAllBanks().onSuccess { posList.postValue(it) }
        }
    }

    fun savePos(
        onOk: () -> Unit,
        onErr: (String?) -> Unit
    ) = viewModelScope.launch {
        // Unlike the bank screen, the choice between update and create comes from editMode, not
        // from whether a code is present.
        val save = if (editMode) repo::updatePos else repo::insertBankBranch
        save(pos.value!!)
            .onSuccess { withContext(Dispatchers.Main) { onOk() } }
            .onFailure { t -> withContext(Dispatchers.Main) { onErr(t.message) } }
    }
}

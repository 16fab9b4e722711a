/*
 * Backs the define-party screen by sharing one mutable TarafH with insert and update jobs, which
 * run in viewModelScope and report through the given callbacks. On creation it fetches the next
 * party code into that object.
 */
package app.character.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PartyRepository
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import kotlinx.coroutines.launch

class DefineCharacterViewModel(
    private val pref: Preferences,
    private val repo: PartyRepository
) : ViewModel(){

    val tarafH = MutableLiveData(TarafH())
    val prefs get() = pref
    val tarafRepo get() = repo
    var loaded = false

    init {
        viewModelScope.launch {
            val result = repo.getNextPartyCode()
            if(result.isSuccess){
                // Mutates the held object without setting a new value, so tarafH observers are not
                // notified; on failure the code stays as TarafH created it.
                tarafH.value?.code = result.getOrThrow().toLong()
            }
        }
    }

    fun insertCharacter(onDone: () -> Any?, onError: (String?) -> Unit) {
        // Stamped before the launch so the insert job already sees the registration date.
        tarafH.value?.regDate_Th = time.DateTimeProvider().currentDate()
        viewModelScope.launch { InsertCharacterJob(this@DefineCharacterViewModel, { onDone() }, onError).run() }
    }

    fun updateCharacter(onDone: () -> Any?, onError: (String?) -> Unit) {
        viewModelScope.launch { UpdateCharacterJob(this@DefineCharacterViewModel, { onDone() }, onError).run() }
    }

}

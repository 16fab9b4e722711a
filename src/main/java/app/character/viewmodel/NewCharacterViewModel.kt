/*
 * Holds a short list of parties, loaded on an IO coroutine at construction and again whenever
 * updateCharacters() is called.
 */
package app.character.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHelper
import app.repository.PartyRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewCharacterViewModel(
    bll: DatabaseHelper,
    val repository: PartyRepository
) : ViewModel() {
    val characters = MutableLiveData<List<TarafH>>(emptyList())

    init {
        updateCharacters()
    }

    fun updateCharacters() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.searchParties(CharacterFilter(), null)
            if (result.isSuccess) {
                // Only the first 10 matches are kept, and postValue is needed off the main thread;
                // on failure the previous list, initially empty, stays.
                characters.postValue(result.getOrThrow().take(10))
            }
        }
    }
}

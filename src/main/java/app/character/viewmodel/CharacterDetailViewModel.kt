/*
 * Holds the party being shown, starting as an empty TarafH, and exposes its repository so the load
 * and delete coroutines can read and fill it.
 */
package app.character.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.PartyRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH

class CharacterDetailViewModel(
    private val repo: PartyRepository,
) : ViewModel() {

    val tarafH: MutableLiveData<TarafH> = MutableLiveData(TarafH())

    internal fun getTarafHRepo(): PartyRepository {
        return repo
    }
}

/*
 * Drives a paged character search. A Pager builds a CharacterSearchLoader from the current filter
 * and search text, and any change to searchQuery or filterState invalidates that loader so paging
 * asks the factory for a fresh one. The loader is kept in a field so repeated factory calls reuse
 * it until it is invalid. The observers are attached forever in init and detached in onCleared.
 */
package app.character.viewmodel


import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.paging.CharacterSearchLoader
import app.repository.PartyRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SearchCharacterViewModel @Inject constructor(
    val repo: PartyRepository
) : ViewModel() {

    /**
     * Current paging source; null after invalidation until the factory builds the next one.
     */
    private var pager: CharacterSearchLoader? = null

    val characters: LiveData<PagingData<TarafH>> =
        Pager(
            config = PagingConfig(pageSize = 25),
            pagingSourceFactory = { getPager() }
        ).liveData
            .cachedIn(viewModelScope)

    val searchQuery = MutableLiveData("")
    val filterState = MutableLiveData(CharacterFilter())

    /**
     * Clearing the field before invalidating makes the next getPager call build a loader with the
     * latest query and filter.
     */
    private fun invalidatePager() {
        val pagingSource = pager
        if (pagingSource != null && !pagingSource.invalid) {
            pager = null
            pagingSource.invalidate()
        }
    }

    // Reuses the current paging source until it has been invalidated.
    fun getPager(): CharacterSearchLoader {
        if (pager == null || pager?.invalid == true) {
            // The search text overrides the filter's own search field, and a null query becomes
            // empty.
            pager = CharacterSearchLoader(repo, filterState.value!!.copy(search = searchQuery.value.orEmpty()))
        }
        return pager!!
    }

    private val queryObserver = Observer<String> { invalidatePager() }

    private val filterObserver = Observer<CharacterFilter> { invalidatePager() }

    init {
        searchQuery.observeForever(queryObserver)
        filterState.observeForever(filterObserver)
    }

    override fun onCleared() {
        searchQuery.removeObserver(queryObserver)
        filterState.removeObserver(filterObserver)
    }

    fun deleteCharacter(character: TarafH) {
        viewModelScope.launch(Dispatchers.IO) { deleteCharacter(this@SearchCharacterViewModel, character) }
    }
}

package app.character.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.database.DatabaseHelper
import app.paging.CharacterSearchLoader
import app.repository.PartyRepository

class ChooseCharacterViewModel(
        bll: DatabaseHelper,
        val characterRepo: PartyRepository
    ) : ViewModel() {
  public val state =
      Pager(PagingConfig(0)) {
                    // Paging needs a new source after each invalidation; getCachedSearch supplies
                    // one and never yields null.
                    getCachedSearch()!!
                  }
                  .liveData
                  .cachedIn(viewModelScope)

  public val searchText: MutableLiveData<String> = MutableLiveData<String>("")

  private var cachedSearch: CharacterSearchLoader? = null

  private val searchObserver = ValueObserver(this, 0)

  /** Returns the current search source, building a new one when none exists or it was invalidated. */
  public fun getCachedSearch(): CharacterSearchLoader? {
    val current = cachedSearch
    // An invalidated source cannot be reused, so a new one is built from the current search term.
    if (current == null || current.invalid) {
      // A null term is searched as empty text.
      val term = searchText.value ?: ""
      val filter = CharacterFilter(search = term)
      cachedSearch = CharacterSearchLoader(characterRepo, filter)
    }
    return cachedSearch
  }

  /** Observes the search term for the whole life of the view model; removed in [onCleared]. */
  init {
    searchText.observeForever(searchObserver)
  }

  protected override fun onCleared() {
    searchText.removeObserver(searchObserver)
  }
}

package app.store.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import kotlinx.coroutines.Job
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.DatabaseHelper
import store.ui.StoreFilter
import app.paging.ProductPagingSource
import app.repository.ProductRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StoreSearchViewModel(bll: DatabaseHelper, private val repository: ProductRepository) :
    ViewModel() {

    val filterState = MutableLiveData(StoreFilter())

    var loadJob: Job? = null

    var adapter: ProductPagingSource? = null

    // Waits briefly after a filter change, then invalidates the current paging source
    private val filterObserver = Observer<StoreFilter> {
        viewModelScope.launch {
            // Each filter change starts its own coroutine, which calls b() on the current source
            // after 500 ms.
            delay(500)
            getAdapter()?.invalidate()
        }
    }

    init {
        // observeForever is not tied to a lifecycle, so onCleared must remove this observer.
        filterState.observeForever(filterObserver)
    }

    override fun onCleared() {
        filterState.removeObserver(filterObserver)
    }

    /**
     * The factory calls getAdapter on each use, so a spent source is replaced with one holding the
     * current filter.
     */
    val pagedResults: LiveData<PagingData<Kala>> = { getAdapter()!! }.let { factory ->
        Pager(PagingConfig(100), null, factory).liveData.cachedIn(
            viewModelScope
        )
    }

    fun getAdapter(): ProductPagingSource? {
        // A new source is built when none exists or when a.e is true. filterState always starts
        // with a StoreFilter, so value!! holds.
        if (adapter == null || adapter?.invalid == true) adapter = ProductPagingSource(
            repository = repository,
            filter = filterState.value!!
        )
        return adapter
    }

    fun onKalaDialogConfirmed(kala: Kala) {
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            repository.deleteProductGroup(kala.code).onSuccess { getAdapter()?.invalidate() }
        }
    }

}

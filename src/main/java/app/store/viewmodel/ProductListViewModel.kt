/*
 * Exposes paged products filtered by the query text. The pager gets each source from
 * getSearchSource. A change to query invalidates the current source, so the pager asks for
 * another, and getSearchSource builds it from the latest query. Pages are cached in the view model
 * scope.
 */
package app.store.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import app.paging.ProductPagingSource
import app.repository.ProductRepository
import store.ui.StoreFilter

class ProductListViewModel(
    private val repo: ProductRepository
) : ViewModel() {

    var keywords : MutableList<String> = mutableListOf()

    val query = MutableLiveData("")

    @JvmField var searchSource: ProductPagingSource? = null

    // Reuses the current source until it has been invalidated
    fun getSearchSource(): ProductPagingSource {
        if (searchSource == null || searchSource!!.invalid) {
            val searchText = query.value
            searchSource = ProductPagingSource(
                repo,
                filter = StoreFilter(
                    search = searchText
                )
            )
        }
        return searchSource!!
    }

    /**
     * Pages hold 100 items, and the next one starts loading when 8 * 7 = 56 items remain.
     */
    val pagingData: LiveData<PagingData<Kala>> = Pager(
        config = PagingConfig(
            pageSize = 100,
            prefetchDistance = 8 * 7
        ),
        pagingSourceFactory = { getSearchSource() }
    ).liveData.cachedIn(viewModelScope)

    init {
        // Invalidating the current source makes the pager request a new one from getSearchSource
        query.observeForever { searchSource?.invalidate() }
    }
}

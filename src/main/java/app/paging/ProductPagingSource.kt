/*
 * Pages products matching a store filter, page 1 first and one more per load; an empty page leaves
 * no next key.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repository.ProductRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import store.ui.StoreFilter

class ProductPagingSource(
    private val repository: ProductRepository,
    private val filter: StoreFilter
) : PagingSource<Int, Kala>() {

    override fun getRefreshKey(state: PagingState<Int, Kala>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Kala> {
        val page = params.key ?: 1
        // getOrElse returns from load itself with an error when the search fails.
        val items = repository.searchProducts(filter, page).getOrElse { return LoadResult.Error(it) }
        return LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty()) null else page + 1)
    }
}

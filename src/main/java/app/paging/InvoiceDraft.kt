/*
 * Loads all product prices for a filter as a single page. Both keys are null, so no further pages
 * are requested either way, and a failure becomes a load error.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repository.ProductRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.remote.obj.ProductPriceFilter

class InvoiceDraft(
    private val repo: ProductRepository,
    private val filter: ProductPriceFilter
) : PagingSource<Int, ProductPrice>() {

    /**
     * A refresh reloads the same single page.
     */
    override fun getRefreshKey(state: PagingState<Int, ProductPrice>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductPrice> {
        return repo.getProductPrices(filter).fold(
            onSuccess = { LoadResult.Page(data = it, prevKey = null, nextKey = null) },
            onFailure = { LoadResult.Error(it) }
        )
    }
}

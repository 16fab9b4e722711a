package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repository.ProductRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.data.source.remote.obj.ProductPriceFilter

class InvoiceDraft(
    private val repository: ProductRepository,
    private val filter: ProductPriceFilter
) : PagingSource<Int, ProductPrice>() {

    override fun getRefreshKey(state: PagingState<Int, ProductPrice>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductPrice> {
        val page = params.key ?: 1
        val items = repository.getProductPrices(filter.copy(PageNo = page)).getOrElse { return LoadResult.Error(it) }
        return LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty()) null else page + 1)
    }
}

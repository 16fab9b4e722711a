/*
 * Pages filtered invoices from the repository, page 1 first, requesting each following page until
 * one comes back empty.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.filter.InvoiceFilter
import app.repository.FactorRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor

class InvoiceSource(
    private val repo: FactorRepository,
    private val filter: InvoiceFilter
) : PagingSource<Int, Factor>() {

    override fun getRefreshKey(state: PagingState<Int, Factor>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Factor> {
        val page = params.key ?: 1
        // A failed fetch returns an error result and ends this load.
        val items = repo.getFilteredFactors(filter, page).getOrElse { return LoadResult.Error(it) }
        return LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty()) null else page + 1)
    }
}

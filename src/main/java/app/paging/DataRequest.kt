/*
 * Pages treasury list items for the given parameters from page 1, stopping when a page comes back
 * empty.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.repository.TreasuryRepository
import app.treasury.params.DataParams
import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem

class DataRequest(
    private val repository: TreasuryRepository,
    private val params: DataParams
) : PagingSource<Int, TreasuryListItem>() {

    /**
     * With no refresh key, a refresh loads from page 1 again.
     */
    override fun getRefreshKey(state: PagingState<Int, TreasuryListItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TreasuryListItem> {
        val page = params.key ?: 1
        // On failure, load returns an error result at once.
        val items = repository.getTreasuryList(this.params, page).getOrElse { return LoadResult.Error(it) }
        return LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty()) null else page + 1)
    }
}

/*
 * Pages parties matching a filter from the repository, one numbered page per load from 1. An empty
 * page ends the list, and a failed search becomes a load error.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.character.viewmodel.CharacterFilter
import app.repository.PartyRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH

class CharacterSearchLoader(
    private val repo: PartyRepository,
    private val filter: CharacterFilter
) : PagingSource<Int, TarafH>() {

    override fun getRefreshKey(state: PagingState<Int, TarafH>): Int? {
        val anchor = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchor) ?: return null
        // Picks the anchor's own page. If the anchor sits in page 3, prevKey 2 gives 3; on page 1,
        // whose prevKey is null, nextKey 2 gives 1.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TarafH> {
        val page = params.key ?: 1
        return repo.searchParties(filter, page).fold(
            onSuccess = { parties ->
                LoadResult.Page(
                    data = parties,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (parties.isEmpty()) null else page + 1
                )
            },
            onFailure = { LoadResult.Error(it) }
        )
    }
}

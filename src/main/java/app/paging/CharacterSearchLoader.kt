package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.character.viewmodel.CharacterFilter
import app.repository.PartyRepository
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH

class CharacterSearchLoader(
    private val repository: PartyRepository,
    private val filter: CharacterFilter
) : PagingSource<Int, TarafH>() {

    override fun getRefreshKey(state: PagingState<Int, TarafH>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TarafH> {
        val page = params.key ?: 1
        val items = repository.searchParties(filter, page).getOrElse { return LoadResult.Error(it) }
        return LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty()) null else page + 1)
    }
}

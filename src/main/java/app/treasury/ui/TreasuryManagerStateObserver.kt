package app.treasury.ui

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.common.NoResultVisibility
import app.ui.shop.TreasuryEventBinder
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryManagerFragment

/**
 * Switches TreasuryManagerFragment between the shimmer placeholder, the result list and the
 * no-result view, following only the refresh load state and the adapter's item count.
 */
class TreasuryManagerStateObserver(
    private val fragment: TreasuryManagerFragment,
    private val adapter: TreasuryEventBinder
) : Function1<CombinedLoadStates, Unit> {

    override fun invoke(loadStates: CombinedLoadStates) {
        val state = loadStates.refresh
        // While the refresh is loading, only the shimmer is visible and animating.
        if (state is LoadState.Loading) {
            fragment.binding.noResult.visibility = View.GONE
            fragment.binding.recyclerTrsArticle.visibility = View.GONE
            fragment.binding.shimmerPh.visibility = View.VISIBLE
            fragment.binding.shimmerPh.startShimmer()
        } else {
            // Any refresh state that is not loading lands here, errors included. With zero items,
            // noResult is shown and the recycler is left as the loading branch set it.
            if (adapter.itemCount == 0) {
                NoResultVisibility.show(fragment.binding.noResult)
                NoResultVisibility.hide(fragment.binding.shimmerPh)
            } else {
                NoResultVisibility.hide(fragment.binding.shimmerPh)
                NoResultVisibility.show(fragment.binding.recyclerTrsArticle)
                NoResultVisibility.hide(fragment.binding.noResult)
            }
        }
    }
}

/*
 * Reacts to values delivered to one of several screens, choosing the reaction from the integer
 * kind fixed at construction and casting target to the screen that branch expects. The class is
 * both a one-argument function and a LiveData Observer, and onChanged forwards to invoke, so the
 * same branch runs whether the object is called directly or registered as an observer. Kind and
 * target must match, because each branch casts target and value unconditionally and a mismatch
 * throws ClassCastException. Any kind outside 0 to 5 falls to the TreasuryMainFragment branch.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.OperationType
import app.treasury.model.TreasuryArticle
import app.treasury.model.TreasuryEvent
import app.ui.binding.NumberFormatter
import app.ui.shop.RizsanadAdapter
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax
import com.cyridex.gheyasintegrated.presentation.characters.SearchCharacterFragment
import com.cyridex.gheyasintegrated.presentation.invoicing.DefineProductCategoryActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.TaxDetailActivity
import com.cyridex.gheyasintegrated.presentation.invoicing.TaxListActivity
import com.cyridex.gheyasintegrated.presentation.treasury.CashDesksActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryAddArticleActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryArticleDetailsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.sefaro.R

class ActionInvoker2(private val kind: Int, private val target: Any) : (Any?) -> Unit, androidx.lifecycle.Observer<Any?> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> run {
                target as SearchCharacterFragment
                // Kind 0 passes the paging data to the fragment's adapter together with the
                // fragment lifecycle, so that lifecycle bounds the collection.
                target.adapter.submitData(target.lifecycle, value as PagingData<TarafH>)
            }
            1 -> run {
                target as DefineProductCategoryActivity
                val kala = value as Kala
                (target.viewModel.products.value as MutableList<Kala>?)?.remove(kala)
                target.viewModel.products.value = target.viewModel.products.value
            }

            2 -> run {
                target as TaxListActivity
                // The tax rides in the "tax" extra, and the screen's own launcher starts the
                // detail activity, so the result returns to the callback that launcher was
                // registered with.
                target.launcher.launch(Intent(target, TaxDetailActivity::class.java).apply {
                    putExtra("tax", value as Tax)
                })
            }

            3 -> run {
                target as CashDesksActivity
                val items = value as List<Nothing>?
                target.binding.noResultLayout.visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
                target.adapter.submitList(items)
            }
            4 -> run {
                target as TreasuryAddArticleActivity
                // Kind 4 uses the same mutate-then-reassign pattern as kind 1, but the !! makes a
                // null articles value throw NullPointerException.
                target.viewModel.articles.value = target.viewModel.articles.value!!.also { articles ->
                    articles.remove(value as TreasuryArticle)
                }
            }

            5 -> run {
                value as Boolean
                // Only true does anything. A false value leaves the shimmers running and the
                // recyclers without adapters.
                if(value){
                    target as TreasuryArticleDetailsActivity
                    target.binding.emptyShimmer.stopShimmer()
                    target.binding.shimmerMiddle.stopShimmer()
                    target.binding.shimmerContainer.stopShimmer()
                    target.binding.shimmerBottom.stopShimmer()
                    target.binding.shimmerTop.stopShimmer()
                    // Shimmers stay stopped while layout managers and adapters are attached and
                    // are hidden afterwards.
                    target.binding.secondRecycler.layoutManager = LinearLayoutManager(target)
                    target.binding.fourthRecycler.layoutManager = LinearLayoutManager(target)
                    target.binding.firstRecycler.layoutManager = LinearLayoutManager(target)
                    target.binding.thirdRecycler.layoutManager = LinearLayoutManager(target)
                    // Each adapter receives operationType as it stands at this moment, so a later
                    // change to it does not reach adapters that were already built.
                    target.binding.secondRecycler.adapter = RizsanadAdapter(target.viewModel.cashItems, target.viewModel.operationType.value as OperationType)
                    target.binding.fourthRecycler.adapter = RizsanadAdapter(target.viewModel.posItems, target.viewModel.operationType.value as OperationType)
                    target.binding.thirdRecycler.adapter = RizsanadAdapter(target.viewModel.chequeItems, target.viewModel.operationType.value as OperationType)
                    target.binding.firstRecycler.adapter = RizsanadAdapter(target.viewModel.bankRootItems, target.viewModel.operationType.value as OperationType)

                    target.binding.emptyShimmer.hideShimmer()
                    target.binding.shimmerMiddle.hideShimmer()
                    target.binding.shimmerContainer.hideShimmer()
                    target.binding.shimmerBottom.hideShimmer()
                    target.binding.shimmerTop.hideShimmer()
                    // postValue queues the change to the main thread, so loading reads false only
                    // after that dispatch, not right after this line.
                    target.viewModel.loading.postValue(false)

                }


            }
            else -> run {
                target as TreasuryMainFragment
                // An Amount event hides the hint shimmer once the text is set. An Empty event only
                // stops its animation and sets no text.
                when (val event = value as TreasuryEvent) {
                    is TreasuryEvent.Amount -> {
                        // The formatted amount fills the rial_ph placeholder, and the shimmer is
                        // hidden once it is shown.
                        target.binding.hintText.text =
                            target.getString(R.string.rial_ph, NumberFormatter.getInstance().formatNumber(event.amount, true))
                        target.binding.hintShimmer.hideShimmer()
                    }
                    is TreasuryEvent.Empty -> target.binding.hintShimmer.stopShimmer()
                }
            }
        }
        return Unit
    }

    /**
     * The observer path and the direct call share one implementation.
     */
    override fun onChanged(value: Any?) = invoke(value)
}

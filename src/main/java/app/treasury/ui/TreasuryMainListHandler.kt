package app.treasury.ui

import android.view.View
import com.cyridex.gheyasintegrated.presentation.treasury.objects.TreasuryListItem
import app.ui.binding.NumberFormatter as ImageHelper
import app.common.NoResultVisibility
import app.treasury.model.TreasuryEvent
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.sefaro.R

/**
 * Handles two kinds of value for TreasuryMainFragment, chosen by mode. With mode 0, a list updates
 * the recent transactions adapter and its view. With any other mode, a TreasuryEvent drives the
 * totalText figure and its shimmer.
 */
internal class TreasuryMainListHandler(private val fragment: TreasuryMainFragment, private val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val list = value as List<*>

                if (list.isEmpty()) {
                    // An empty list only hides recentTransactions and submits nothing, so the
                    // adapter keeps whatever items it held before.
                    NoResultVisibility.hide(fragment.binding.recentTransactions)
                } else {
                    // This is an unchecked cast, so elements are assumed to be TreasuryListItem; a
                    // wrong element type fails only when the adapter reads it.
                    fragment.adapter.submitList(list as List<TreasuryListItem>)
                    // show is called only when the view is not already visible, so repeated
                    // non-empty lists do not call it again.
                    if (fragment.binding.recentTransactions.visibility != View.VISIBLE)
                        NoResultVisibility.show(fragment.binding.recentTransactions)
                }
            }

            else -> {
                val event = value as TreasuryEvent
                // An Empty event starts the total shimmer. An Amount event formats the amount into
                // rial_ph, sets totalText and then stops the shimmer. Any other event throws.
                if (event is TreasuryEvent.Empty) {
                    fragment.binding.totalShimmer.startShimmer()
                } else if (event is TreasuryEvent.Amount) {
                    fragment.binding.totalText.text = fragment.getString(
                        R.string.rial_ph,
                        ImageHelper.getInstance().formatNumber(event.amount, true)
                    )
                    fragment.binding.totalShimmer.stopShimmer()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

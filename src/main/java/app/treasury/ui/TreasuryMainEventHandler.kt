package app.treasury.ui

import android.content.Intent
import app.ui.binding.NumberFormatter as ImageHelper
import app.treasury.model.TreasuryEvent
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryArticleDetailsActivity
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.sefaro.R

/**
 * Handles two kinds of value for TreasuryMainFragment, chosen by mode. With mode 0, a Long opens
 * TreasuryArticleDetailsActivity. With any other mode, a TreasuryEvent drives the amountText
 * figure and its shimmer.
 */
internal class TreasuryMainEventHandler(private val fragment: TreasuryMainFragment, private val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 needs a Long, which is passed on under the "sanadCode" extra; any other
                // type fails the cast.
                val longValue = value as Long

                val intent = Intent(fragment.requireContext(), TreasuryArticleDetailsActivity::class.java)
                intent.putExtra("sanadCode", longValue)
                fragment.startActivity(intent)
            }

            else -> {
                val event = value as TreasuryEvent
                // An Empty event starts the shimmer. An Amount event formats the amount into
                // rial_ph, sets amountText and then stops the shimmer. Any other event throws.
                if (event is TreasuryEvent.Empty) {
                    fragment.binding.amountShimmer.startShimmer()
                } else if (event is TreasuryEvent.Amount) {
                    fragment.binding.amountText.text = fragment.getString(
                        R.string.rial_ph,
                        ImageHelper.getInstance().formatNumber(event.amount, true)
                    )
                    fragment.binding.amountShimmer.stopShimmer()
                } else throw NoWhenBranchMatchedException()
            }
        }
    }
}

/*
 * Each event updates the fragment's extra amount row: an Amount is formatted into the rial string
 * and the shimmer effect is hidden, while Empty only stops the shimmer animation and leaves the
 * text as it was.
 */
package listeners

import androidx.lifecycle.Observer
import app.treasury.model.TreasuryEvent
import app.ui.binding.NumberFormatter
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.sefaro.R

/** Shows the day's cash payments (draftState) on the treasury overview. */
class ReportStateObserver(
    val kind: Int,
    val fragment: TreasuryMainFragment,
) : Observer<TreasuryEvent> {
    override fun onChanged(value: TreasuryEvent) {
        with(fragment) {
            when (value) {
                is TreasuryEvent.Amount -> {
                    val amount = NumberFormatter.instance.format(value.amount, true)
                    binding.extraText.text = getString(R.string.rial_ph, amount)
                    // Hiding the shimmer reveals the text just set; the Empty branch never sets
                    // text.
                    binding.extraShimmer.hideShimmer()
                }

                is TreasuryEvent.Empty -> {
                    binding.extraShimmer.stopShimmer()
                }
            }
        }
    }
}

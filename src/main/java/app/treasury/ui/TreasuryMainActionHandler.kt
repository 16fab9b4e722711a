/*
 * Handles two kinds of value for TreasuryMainFragment, chosen by mode. With mode 0, a Long is
 * passed to deleteSanadCoroutine2. With any other mode, a TreasuryEvent drives the valueText
 * figure and its shimmer.
 */
package app.treasury.ui

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.callbacks2.ResultObserver
import app.ui.binding.NumberFormatter as ImageHelper
import androidx.lifecycle.viewModelScope
import app.treasury.model.TreasuryEvent
import app.treasury.viewmodel.deleteSanadCoroutine2
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryMainFragment
import com.cyridex.sefaro.R

internal class TreasuryMainActionHandler(private val fragment: TreasuryMainFragment, private val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val longValue = value as Long

                val viewModel = fragment.viewModel
                val observer = ResultObserver(9, fragment)
                // The delete runs on the IO dispatcher inside viewModelScope, with
                // ResultObserver(9, fragment) handed along, so it is cancelled only when the
                // ViewModel is cleared.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    deleteSanadCoroutine2(viewModel, longValue, observer)
                }
            }

            else -> {
                val event = value as TreasuryEvent
                // An Empty event starts the shimmer. An Amount event formats the amount into
                // rial_ph, sets valueText and only then stops the shimmer. Any other TreasuryEvent
                // throws.
                if (event is TreasuryEvent.Empty) {
                    fragment.binding.valueShimmer.startShimmer()
                } else if (event is TreasuryEvent.Amount) {
                    fragment.binding.valueText.text = fragment.getString(
                        R.string.rial_ph,
                        ImageHelper.getInstance().formatNumber(event.amount, true)
                    )
                    fragment.binding.valueShimmer.stopShimmer()
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

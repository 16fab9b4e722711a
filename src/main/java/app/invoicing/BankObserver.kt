/*
 * Sends one LiveData change to the view model that kind selects. Kind 1 parses a comma-grouped
 * amount into PriceDiscountViewModel and republishes it. Kind 2 starts CharacterEditViewModel's
 * date coroutine on IO. Any other kind copies the chosen BANK's code into BankPaymentViewModel's
 * current sanad.
 */
package app.invoicing

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.report.CharacterEditViewModel
import app.treasury.viewmodel.BankPaymentViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BankObserver(
    private val target: ViewModel,
    private val kind: Int = 0
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val viewModel = target as PriceDiscountViewModel
                // A null or unparseable string gives 0.0; "1,250.5" becomes 1250.5.
                viewModel.amount = (value as String?)?.replace(",", "")?.toDoubleOrNull() ?: 0.0
                viewModel.amountLive.value = viewModel.amount
            }
            2 -> {
                val viewModel = target as CharacterEditViewModel
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.dateObserverCoroutine()
                }
            }
            else -> {
                // If sanad holds no value, the bank code is dropped.
                val bank = value as BANK
                (target as BankPaymentViewModel).sanad.value?.codeBank = bank.code
            }
        }
    }
}

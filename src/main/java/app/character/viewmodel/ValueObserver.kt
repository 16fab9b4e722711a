package app.character.viewmodel

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.report.CharacterEditViewModel
import app.treasury.viewmodel.BankPaymentViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Reacts to a changed value on behalf of its owner view model, chosen by [kind]. */
class ValueObserver(
    private val owner: ViewModel,
    private val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A new search term invalidates the current source so the list reloads.
                (owner as ChooseCharacterViewModel).getCachedSearch()?.invalidate()
            }

            1 -> {
                val viewModel = owner as CharacterEditViewModel
                // Raised before launching, so the flag is already set while the load runs on the
                // IO dispatcher.
                viewModel.loading.value = true
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.updateInvoices() }
            }

            else -> {
                // The value must be a TarafH here; null or any other type throws.
                val tarafH = value as TarafH
                val rizsanad = (owner as BankPaymentViewModel).sanad.value
                // Without a current rizsanad the changed party is ignored.
                if (rizsanad != null) {
                    rizsanad.codeTarafHesab = tarafH.code
                }
            }
        }
    }
}

/*
 * Routes LiveData changes into one of several view models. The kind fixed at construction decides
 * how the owner and each value are cast and which state changes, and wrong types throw
 * ClassCastException on the first change.
 */
package app.character.viewmodel


import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks2.ListViewModel
import app.invoicing.RefundFactorListViewModel
import app.model.FactorType
import app.treasury.viewmodel.PosPaymentViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CharacterLiveDataObserver(
    private val owner: ViewModel,
    private val kind: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            // If filterState holds null, the copy is skipped and filterState is set to null.
            0 -> (owner as SearchCharacterViewModel).filterState.value =
                (value as String).let { query ->
                    owner.filterState.value?.copy(search = query)
                }
            1 -> (owner as ListViewModel).let { viewModel ->
                val factor = value as Factor
                viewModel.deliveryAddress.value = factor.addressTahvilKala
                // The description holds first and last name joined by ©, so "A©B" yields both
                // parts while "A" leaves the last name empty.
                val parts = factor.customerDesc?.split("©")
                viewModel.customerName.value = parts?.get(0) ?: ""
                viewModel.customerLastName.value = parts?.getOrNull(1) ?: ""
                // State 0 and null post no invoice type, and any other state with no matching
                // FactorType code makes first() throw NoSuchElementException.
                if (factor.state != 0 && factor.state != null) {
                    viewModel.invoiceType.postValue(
                        FactorType.entries
                            .first { it.code == factor.state }
                            .operationType()
                    )
                }
            }
            // The reload runs on an IO coroutine tied to the owner's scope, so clearing the view
            // model cancels it.
            2 -> (owner as RefundFactorListViewModel).viewModelScope.launch(Dispatchers.IO) {
                owner.reload()
            }
            else -> {
                val bank = value as BANK
                (owner as PosPaymentViewModel).bankForm.trsRizsanad?.codeBank = bank.code
            }
        }
    }
}

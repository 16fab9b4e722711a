/*
 * Applies a bank picked from the list to one of two screens, chosen by kind. The position indexes
 * IrBank.entries, so the list must show the banks in declaration order. The activity must match
 * the kind, or the cast throws.
 */
package app.treasury.ui

import android.view.View
import android.widget.AdapterView
import app.treasury.model.IrBank
import com.cyridex.gheyasintegrated.presentation.treasury.ChequePaymentActivity
import com.cyridex.gheyasintegrated.presentation.treasury.DefineBankAccountActivity

class BankAccountItemClickListener(
    private val activity: Any,
    private val kind: Int
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val bank = IrBank.entries[position]
        when (kind) {
            0 -> with((activity as ChequePaymentActivity).viewModel.paymentData) {
                // Assigning a copy notifies the LiveData's observers; a null value stays null.
                value = value?.copy(ahdeBank = bank.title)
            }
            else -> (activity as DefineBankAccountActivity).viewModel.bank.value?.irBankCode = bank.code
        }
    }
}

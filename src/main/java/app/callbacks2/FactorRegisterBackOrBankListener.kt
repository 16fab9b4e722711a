/*
 * Click handler that either closes the host activity of the invoice registration screen or
 * launches the bank payment screen for the invoice through the fragment's activityLauncher.
 */
package app.callbacks2

import android.content.Intent
import android.view.View
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.treasury.BankPaymentActivity
import app.model.OperationType
import app.helpers.parseDoubleLoose

class FactorRegisterBackOrBankListener(private val fragment: FactorRegisterFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            0 -> fragment.requireActivity().finish()
            else -> {
                fragment.activityLauncher.launch(Intent(fragment.requireContext(), BankPaymentActivity::class.java).apply {
                    // Pay marks the bank screen as an outgoing payment; tarafH and factorCode may
                    // be null when the view model holds no value.
                    putExtra("data", OperationType.Pay)
                    putExtra("saveDirectly", true)
                    putExtra("tarafH", fragment.viewModel.tarafH.value)
                    putExtra("factorCode", fragment.viewModel.factor.value?.code)
                    putExtra("remained", parseDoubleLoose(fragment.binding.labelTwo.text.toString()))
                })
            }
        }
    }
}

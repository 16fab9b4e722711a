/*
 * Click handler for the invoice registration screen that either opens the add-to-cart screen or
 * starts a POS payment for the invoice, with results delivered back to the fragment.
 */
package app.callbacks2

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.treasury.PosPaymentActivity
import com.cyridex.sefaro.R
import app.model.OperationType
import app.helpers.parseDoubleLoose

/** 0 -> add product
 * else -> POS payment
 * */
class FactorRegisterAddOrPosListener(private val fragment: FactorRegisterFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind) {
            // Passing the bottom layout under the transition name "search" lets the add-to-cart
            // screen animate from it as a shared element.
            0 -> fragment.findNavController().navigate(R.id.action_register_to_add_to_cart, null, null, FragmentNavigatorExtras(fragment.binding.bottomLayout to "search"))
            else -> {
                // Same extras as the bank payment launch, but a receipt on the POS payment screen;
                // results return through activityLauncher.
                fragment.activityLauncher.launch(Intent(fragment.requireContext(), PosPaymentActivity::class.java).apply {
                    putExtra("data", OperationType.Receive)
                    putExtra("saveDirectly", true)
                    putExtra("tarafH", fragment.viewModel.tarafH.value)
                    putExtra("factorCode", fragment.viewModel.factor.value?.code)
                    // The remaining amount is read from the text currently shown in labelTwo, so
                    // the payment screen starts with whatever that label displays.
                    putExtra("remained", parseDoubleLoose(fragment.binding.labelTwo.text.toString()))
                })

            }
        }
    }
}

/*
 * Callback for the invoice registration screen; kind selects how its argument is used. Kind 0
 * takes a ProductPrice, stores it as the selected line and opens the edit-product screen; kind 1
 * shows a String as a dialog message; any other kind takes a Boolean and opens SMS registration
 * only when it is true. The argument must have the type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.callbacks2

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment
import com.cyridex.gheyasintegrated.presentation.settings.SmsRegistrationMainActivity
import com.cyridex.sefaro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class FactorRegisterCallback(private val fragment: FactorRegisterFragment, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val productPrice = p1 as ProductPrice
                fragment.viewModel.productPrice.value = productPrice
                fragment.findNavController().navigate(R.id.action_register_to_edit_product, null, null, null)
            }
            1 -> {
                val message = p1 as String
                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                builder.setMessage(message)
                builder.show()
                Unit
            }
            else -> {
                val showDialog = p1 as Boolean
                if (showDialog) {
                    val intent = Intent(fragment.requireContext(), SmsRegistrationMainActivity::class.java)
                    intent.putExtra("trackingCode", true)
                    fragment.startActivity(intent)
                }
                Unit
            }
        }
    }
}

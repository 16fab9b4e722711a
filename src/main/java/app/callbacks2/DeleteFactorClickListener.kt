/*
 * Dialog button handler that removes the edited product line from the invoice list and then leaves
 * the screen.
 */
package app.callbacks2

import android.content.DialogInterface
import androidx.navigation.fragment.findNavController
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.EditProductFragment

class DeleteFactorClickListener(private val fragment: EditProductFragment) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        val viewModel = fragment.viewModel
        viewModel.productPrices.value?.let { list ->
            list.find { it.code == viewModel.productPrice.value?.code }?.let {
                list.remove(it)
            }
        }
        // Reassigning the same list makes observers run again after the in-place removal; the pop
        // happens even if no code matched.
        viewModel.productPrices.value = viewModel.productPrices.value
        fragment.findNavController().popBackStack()
    }
}

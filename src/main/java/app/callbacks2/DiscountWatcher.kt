/*
 * Text watcher that parses the typed discount and writes it into the product line being edited,
 * which notifies that line's observers.
 */
package app.callbacks2

import android.text.Editable
import android.text.TextWatcher
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.EditProductFragment

class DiscountWatcher(private val fragment: EditProductFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val discount = when {
            // Commas are stripped before parsing, so "1,250" gives 1250.0; other non-numeric text
            // gives 0.0.
            editable == null || editable.isBlank() -> 0.0
            else -> editable.toString().replace(",", "").toDoubleOrNull() ?: 0.0
        }
        val productPrice = fragment.viewModel.productPrice
        // apply changes the same ProductPrice object, and the assignment then notifies observers;
        // when no product is selected the value stays null and nothing is written.
        productPrice.value = productPrice.value?.apply {
            this.discount = discount
        }
    }
}

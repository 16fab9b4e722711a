/*
 * Hides the soft keyboard from the fragment's window; it throws if the fragment has no context or
 * view.
 */
package app.callbacks2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.FactorRegisterFragment

fun FactorRegisterFragment.hideKeyboard() {
    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(requireView().windowToken, 0)
}

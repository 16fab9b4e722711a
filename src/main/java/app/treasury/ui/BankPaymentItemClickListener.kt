/*
 * Handles item taps on an AdapterView for BankPaymentActivity. A tap on the fixed text entry
 * clears the input field, and any other tap stores the bank at that position in viewModel.bank.
 */
package app.treasury.ui

import com.cyridex.gheyasintegrated.presentation.treasury.input
import android.view.View
import android.widget.AdapterView
import com.cyridex.gheyasintegrated.presentation.treasury.BankPaymentActivity

internal class BankPaymentItemClickListener(
    private val items: List<*>,
    private val activity: BankPaymentActivity
) : AdapterView.OnItemClickListener {
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (items[position] == "موردی یافت نشد") {
            activity.binding.input.text.clear()
        } else {
            // Indexes viewModel.banks with the position taken from items, so both lists must line
            // up index for index. A null banks value throws.
            activity.viewModel.bank.setValue(activity.viewModel.banks.value!![position])
        }
    }
}

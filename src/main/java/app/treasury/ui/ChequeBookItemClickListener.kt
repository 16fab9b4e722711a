/*
 * Applies the bank picked in the cheque book form. Picking the "مورد یافت نشد" placeholder row
 * clears the bank field. Otherwise the same position indexes viewModel.banks, which must be
 * non-null and line up with items, and the bank's code and name are written into the current
 * cheque book in place.
 */
package app.treasury.ui

import android.view.View
import android.widget.AdapterView
import com.cyridex.gheyasintegrated.presentation.treasury.DefineChequeBookActivity

class ChequeBookItemClickListener(
    private val items: List<String>,
    private val activity: DefineChequeBookActivity
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (items[position] == "مورد یافت نشد") {
            activity.binding.bankSelector.text.clear()
        } else {
            val bank = activity.viewModel.banks.value!![position]
            activity.viewModel.dastachak.value?.apply {
                code_Bank = bank.code
                v_BankName = bank.name
            }
        }
    }
}

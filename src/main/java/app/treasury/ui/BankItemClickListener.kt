/*
 * Copies the clicked cheque book's code and name into the current payment data in place, without
 * posting a new LiveData value. The position indexes viewModel.chequeBooks. Nothing changes when
 * no payment data is held.
 */
package app.treasury.ui

import android.view.View
import android.widget.AdapterView
import com.cyridex.gheyasintegrated.presentation.treasury.ChequePaymentActivity

class BankItemClickListener(
    private val activity: ChequePaymentActivity
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val chequeBook = activity.viewModel.chequeBooks[position]
        activity.viewModel.paymentData.value?.apply {
            chequeBookCode = chequeBook.code
            chequeBookName = chequeBook.name
        }
    }
}

/*
 * Looks up the bank account named by one Trs_Rizsanad record and adds it as a row on the balance
 * page. The query runs on the caller's dispatcher through the fragment's DatabaseHelper, and only
 * the view changes hop to the main thread.
 */
package app.invoicing.ui

import android.view.View
import app.widget.FactorItemView
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BankRowLoader(
    private val fragment: FactorBalanceFragment,
    private val rizsanad: Trs_Rizsanad,
) {
    suspend operator fun invoke() {
        val viewModel2 = fragment.viewModel
        val list: MutableList<BANK> = viewModel2.select(
            BANK::class.java,
            null,
            "Code = " + rizsanad.getCodeBank(),
            null,
        )
        // Only the first match is used; with no match the method returns without touching any
        // view.
        val bank = list.firstOrNull() ?: return

        withContext(Dispatchers.Main) {
            // Accounts with parent code 0 are listed under the bank header, all others under the POS header
            val parCode = bank.getParentCode()
            // A null parent code takes the else branch, so null or 5 both land in eighthRow with
            // seventhRow revealed.
            val container =
                if (parCode != null && parCode == 0L) fragment.binding.secondRow
                else fragment.binding.eighthRow
            if (parCode != null && parCode == 0L) fragment.binding.firstRow.visibility = View.VISIBLE
            else fragment.binding.seventhRow.visibility = View.VISIBLE
            container.addView(FactorItemView(fragment.requireContext()).apply {
                setPrice(rizsanad.getMablagh().toString())
                setDescription(bank.getName())
            })
        }
    }
}

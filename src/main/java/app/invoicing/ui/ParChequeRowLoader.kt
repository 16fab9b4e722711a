/*
 * Looks up the CHAK cheque linked to one Trs_Rizsanad record by its Code_Check_Par and, if found,
 * adds an amount row to the balance page on the main thread.
 */
package app.invoicing.ui

import android.view.View
import app.widget.FactorItemView
import com.cyridex.gheyasintegrated.data.source.local.db.model.CHAK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ParChequeRowLoader(
    private val fragment: FactorBalanceFragment,
    private val rizsanad: Trs_Rizsanad,
) {
    suspend operator fun invoke() {
        val viewModel2 = fragment.viewModel
        val list: MutableList<CHAK> = viewModel2.select(
            CHAK::class.java,
            null,
            "Code = " + rizsanad.getCode_Check_Par(),
            null,
        )
        val chak = list.firstOrNull() ?: return

        withContext(Dispatchers.Main) {
            // Shares fifthRow and sixthRow with ChequeRowLoader, so both kinds of cheque rows land
            // in one list in the order their loaders finish.
            fragment.binding.fifthRow.visibility = View.VISIBLE
            fragment.binding.sixthRow.addView(FactorItemView(fragment.requireContext()).apply {
                setPrice(rizsanad.getMablagh().toString())
                setDescription(chak.getDate_Vosul() + " - " + chak.getChk_No())
            })
        }
    }
}

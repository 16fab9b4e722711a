/*
 * Looks up the received-cheque properties linked to one Trs_Rizsanad record and, if found, adds a
 * row with the amount to the cheque section of the balance page. The query runs on the caller's
 * dispatcher and the view work on the main thread.
 */
package app.invoicing.ui

import android.view.View
import app.widget.FactorItemView
import com.cyridex.gheyasintegrated.data.source.local.db.model.HS_ChequeProps
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChequeRowLoader(
    private val fragment: FactorBalanceFragment,
    private val rizsanad: Trs_Rizsanad,
) {
    suspend operator fun invoke() {
        val viewModel2 = fragment.viewModel
        val list: MutableList<HS_ChequeProps> = viewModel2.select(
            HS_ChequeProps::class.java,
            null,
            "Code = " + rizsanad.getCode_Check_Dar(),
            null,
        )
        // No matching HS_ChequeProps row means no view is changed.
        val props = list.firstOrNull() ?: return

        withContext(Dispatchers.Main) {
            fragment.binding.fifthRow.visibility = View.VISIBLE
            fragment.binding.sixthRow.addView(FactorItemView(fragment.requireContext()).apply {
                setPrice(rizsanad.getMablagh().toString())
                setDescription(props.getDateSarResid() + " - " + props.getChkNo())
            })
        }
    }
}

/*
 * Runs one of four deferred actions as a no-argument function: kind picks the branch and target is
 * cast to the type that branch expects, so a mismatched pair throws.
 */
package app.callbacks2

import com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice.MultipleTypeBalanceFragment
import com.cyridex.gheyasintegrated.presentation.store.ProductGroupsActivity
import com.cyridex.sefaro.R
import app.ui.navigation.NavHelper

/** Deferred action shared by several call sites; [kind] selects which one runs against [target]. */
class ActionCallback(val kind: Int, val target: Any?) : Function0<Any?> {
    /**
     * Kinds 0 and 2 return Unit after their side effect; kind 1 and any other value return a
     * result.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            NavHelper.findNavController(target as MultipleTypeBalanceFragment).navigate(R.id.action_multiple_balance_to_factor_inserted, null, null, null)
            Unit
        }
        1 -> (target as ListViewModel).productPricesObs
        2 -> {
            (target as ProductGroupsActivity).viewModel.refresh()
            Unit
        }
        else -> (target as Array<Any?>).iterator()
    }
}

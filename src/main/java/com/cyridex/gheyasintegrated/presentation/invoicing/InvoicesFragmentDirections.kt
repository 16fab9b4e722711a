/*
 * Builds the two navigation actions that leave the invoices screen. Each is a private
 * NavDirections that makes a fresh arguments bundle on every read. Callers reach them only through
 * the companion functions, because the constructor is private.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.sefaro.R

/**
 * Actions of shop_nav's invoices destination, as navigation safe-args would generate them.
 */
class InvoicesFragmentDirections private constructor() {

    /**
     * As a data class, two actions holding equal factors compare equal.
     */
    private data class ActionInvoicesFragmentToFactorViewFragment(val factor: Factor) : NavDirections {
        override val actionId: Int = R.id.action_invoicesFragment_to_factorViewFragment

        /**
         * The key "factor" must match the argument name the target destination reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("factor", factor) }
    }

    private data class ActionInvoicesFragmentToPosInvoiceFragment(val factor: Factor, val amount: String, val buyDate: String?) : NavDirections {
        override val actionId: Int = R.id.action_invoicesFragment_to_posInvoiceFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("factor", factor)
                putString("amount", amount)
                // A null buyDate is still stored under "buyDate", with no value.
                putString("buyDate", buyDate)
            }
    }

    companion object {
        fun actionInvoicesFragmentToPosInvoiceFragment(factor: Factor, amount: String, buyDate: String?): NavDirections =
            ActionInvoicesFragmentToPosInvoiceFragment(factor, amount, buyDate)


        fun actionInvoicesFragmentToFactorViewFragment(factor: Factor): NavDirections =
            ActionInvoicesFragmentToFactorViewFragment(factor)
    }
}

package com.cyridex.gheyasintegrated.presentation.invoicing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.sefaro.R

/**
 * Actions of shop_nav's invoices destination, as navigation safe-args would generate them.
 */
class InvoicesFragmentDirections private constructor() {

    private data class ActionInvoicesFragmentToFactorViewFragment(val factor: Factor) : NavDirections {
        override val actionId: Int = R.id.action_invoicesFragment_to_factorViewFragment

        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("factor", factor) }
    }

    companion object {
        fun actionInvoicesFragmentToFactorViewFragment(factor: Factor): NavDirections =
            ActionInvoicesFragmentToFactorViewFragment(factor)
    }
}

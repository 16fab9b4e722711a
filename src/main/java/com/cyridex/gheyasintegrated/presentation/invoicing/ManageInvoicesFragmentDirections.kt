/*
 * Builds the single navigation action from the manage-invoices screen to the factor view, with the
 * chosen Factor passed under "factor". The private constructor leaves the companion function as
 * the only entry.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.sefaro.R

/**
 * Actions of shop_nav's manage-invoices destination, as navigation safe-args would generate them.
 */
class ManageInvoicesFragmentDirections private constructor() {

    private data class ActionManageInvoicesFragmentToFactorViewFragment(val factor: Factor) : NavDirections {
        override val actionId: Int = R.id.action_manageInvoicesFragment_to_factorViewFragment

        /**
         * A new Bundle is built on each read, so no two reads share one.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("factor", factor) }
    }

    companion object {
        fun actionManageInvoicesFragmentToFactorViewFragment(factor: Factor): NavDirections =
            ActionManageInvoicesFragmentToFactorViewFragment(factor)
    }
}

/*
 * Builds the two navigation actions from the shop definitions screen, one to the toll list and one
 * to the product groups. ActionOnlyNavDirections carries only the action id, with an empty
 * arguments bundle.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyridex.sefaro.R

/**
 * Actions of shop_nav's definitions destination, as navigation safe-args would generate them.
 */
class ShopDefinitionsFragmentDirections private constructor() {

    companion object {
        fun actionShopDefinitionsFragmentToTollListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_shopDefinitionsFragment_to_tollListFragment)

        fun actionShopDefinitionsFragmentToProductGroupFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_shopDefinitionsFragment_to_productGroupFragment)
    }
}

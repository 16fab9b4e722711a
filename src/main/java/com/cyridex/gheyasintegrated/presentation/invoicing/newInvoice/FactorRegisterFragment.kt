package com.cyridex.gheyasintegrated.presentation.invoicing.newInvoice

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.cyridex.sefaro.R

class FactorRegisterFragment {

    // -----------------------------
    // Navigation & ViewModel setup
    // -----------------------------

    private class NavGraphProvider(private val fragment: Fragment) : () -> NavBackStackEntry {
        /**
         * Throws if new_invoice_nav is not on the back stack, so call it only while that graph is
         * active.
         */
        override fun invoke(): NavBackStackEntry =
            fragment
                .findNavController()
                .getBackStackEntry(R.id.new_invoice_nav)
    }

    /**
     * Takes a Lazy so the entry is resolved only when the store is first requested. It is shared
     * with the factory provider.
     */
    private class BackStackStoreProvider(
        private val navEntry: Lazy<NavBackStackEntry>
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return navEntry.value.viewModelStore
        }
    }

    private class ViewModelFactoryProvider(
        private val fragment: Fragment,
        private val navEntry: Lazy<NavBackStackEntry>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // Bound to the same graph entry as the store, so Hilt view models use that entry's
            // saved state.
            return HiltViewModelFactory(
                fragment.requireActivity(),
                navEntry.value
            )
        }
    }


}

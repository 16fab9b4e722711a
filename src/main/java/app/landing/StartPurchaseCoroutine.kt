package app.landing

import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a message if premium is already held, and resets loading at the end.
 */
suspend fun LandingActivity.startPurchase() {
    if (viewModel.doesUserHavePremium()) {
        viewModel.prefManager.deleteIsPremium()
        Snackbar.make(binding.root, "شما قبلا خریداری نموده اید", Snackbar.LENGTH_LONG).show()
    } else {
        // Fails if the billing manager has not been initialized; no purchase flow is started here
        billingManager
    }
    loading = false
}

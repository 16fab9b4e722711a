/*
 * Checks whether the user already has premium. If so, it records premium in preferences, disables
 * the second button, sets the version text and shows a snackbar. StartPurchaseCoroutine wraps this
 * check as a suspend function that runs on a coroutine scope. On both paths the loading indicator
 * is hidden once the check returns.
 */
package app.settings.ui

import com.cyridex.gheyasintegrated.presentation.settings.SettingsActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun startPurchase(target: SettingsActivity) {
    if ((target.viewModel).doesUserHavePremium()) {
        target.prefManager.setPremium()
        target.binding.secondButton.isEnabled = false
        target.binding.versionText.text = "نامحدود"
        Snackbar.make(
            target.binding.root,
            "شما قبلا خریداری نموده اید",
            Snackbar.LENGTH_LONG
        ).show()
    } else {
        // Only reads the billing manager, which fails if it was never initialized
        target.billingManager
    }
    target.showLoading(false)
}

class StartPurchaseCoroutine(
    private val target: SettingsActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = startPurchase(target)
}

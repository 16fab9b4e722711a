/*
 * Runs state rendering for a login fragment only while its view lifecycle is at least started, and
 * pauses it while the view is stopped.
 */
package app.onlinelogin

import androidx.lifecycle.whenStarted
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.LoginFragment

class OnViewCreatedCollector(
    private val fragment: LoginFragment
) {
    suspend fun invokeSuspend() {
        fragment.viewLifecycleOwner.whenStarted {
            StateCollector(fragment).invokeSuspend()
        }
    }
}

/*
 * Renders each login state on the fragment. collectLatest cancels an unfinished render as soon as
 * a newer state arrives.
 */
package app.onlinelogin

import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.LoginFragment
import kotlinx.coroutines.flow.collectLatest

class StateCollector(
    private val fragment: LoginFragment
) {
    suspend fun invokeSuspend() {
        fragment.viewModel.loginState.collectLatest { state ->

            StateRenderer(fragment, state).invokeSuspend()

        }
    }
}

/*
 * Applies one login state to the login fragment. Loading shows the spinner and clears the error
 * text, Error hides the spinner and shows the message, and Success opens the landing screen.
 */
package app.onlinelogin

import android.content.Intent
import com.cyridex.gheyasintegrated.presentation.main.LandingActivity
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.LoginFragment

class StateRenderer(
    private val fragment: LoginFragment,
    private val state: LoginState
) {
    @Suppress("DEPRECATION")
    suspend fun invokeSuspend() {
          when (state) {
            is LoginState.Loading -> {
                fragment.binding.loadingIndicator.visibility = android.view.View.VISIBLE
                fragment.binding.errorText.text = ""
            }
            is LoginState.Success -> {
                // LandingActivity is started first and the hosting activity is then finished, so
                // the login screen does not stay on the back stack.
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        LandingActivity::class.java
                    )
                )
                fragment.requireActivity().finish()
            }
            is LoginState.Error -> {
                fragment.binding.loadingIndicator.visibility = android.view.View.GONE
                // A null message, as in the initial state, leaves the error text empty.
                fragment.binding.errorText.text = state.message

            }
        }
    }
}

/*
 * Runs one password sign-in. It marks the login as loading, saves the auto-login choice, asks the
 * repository for a session, and turns the reply into Success or Error.
 */
package app.onlinelogin

class LoginAttempt(
    private val viewModel: OnlineLoginViewModel,
    private val autoLogin: Boolean,
    private val email: String,
    private val password: String
) {
    suspend fun invokeSuspend() {
        viewModel.loginState.value = LoginState.Loading
        viewModel.pref.editor.apply {
            // The auto-login choice is committed before the request is sent, so it is kept even if
            // sign-in fails.
            putBoolean("AutoLogin", autoLogin)
            commit()
        }

        try {
            val response = viewModel.authRepository.loginWithPassword(
                email,
                password
            ).getOrThrow()
            viewModel.pref.setSessionId(response.sessionId ?: "")
            // A null or blank id sets the error state.
            if (!response.sessionId.isNullOrBlank()) {
                viewModel.loginState.value = LoginState.Success
            } else {
                viewModel.loginState.value = LoginState.Error("No session id returned")
            }
        }
        catch (e: Exception) {
            // Any exception becomes an Error that carries its message, including the one
            // getOrThrow raises for a failed result.
            viewModel.loginState.value = LoginState.Error(e.message)
        }
    }
}

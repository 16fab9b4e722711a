package app.onlinelogin

import com.cyridex.gheyasintegrated.data.source.remote.obj.LoginResponse

class LoginResponseHandler(
    private val viewModel: OnlineLoginViewModel,
    private val username: String,
    private val onSuccess: (LoginResponse) -> Unit
) {
    suspend fun invokeSuspend() {
        val result = viewModel.authRepository.loginWithCode(username)

        // onSuccess runs only after every value is committed. Failure clears the session id but
        // keeps UserCode, ExpireDate and LockSerial, and sets the error that the login screen shows.
        result.fold(
            onSuccess = { response ->

                viewModel.pref.setSessionId(response.sessionId ?: "")

                viewModel.pref.editor.apply {
                    // Missing fields are stored as 0 or an empty string, overwriting earlier
                    // values.
                    putLong("UserCode", response.userCode ?: 0L)
                    commit()
                }
                viewModel.pref.editor.apply {
                    putString("ExpireDate", response.expireDateLocal ?: "")
                    commit()
                }
                viewModel.pref.editor.apply {
                    putString("LockSerial", response.lockSerial ?: "")
                    commit()
                }
                onSuccess(response)

            },
            onFailure = {
                viewModel.pref.setSessionId("")
                viewModel.loginState.value = LoginState.Error(it.message)
            }
        )
    }
}

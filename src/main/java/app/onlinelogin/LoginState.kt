/*
 * Lists the states the login screen renders. An Error may carry no message.
 */
package app.onlinelogin

sealed class LoginState {
    object Loading : LoginState()
    object Success : LoginState()
    class Error(val message: String? = null) : LoginState()
}

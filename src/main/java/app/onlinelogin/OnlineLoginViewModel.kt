/*
 * Holds the login screen's state flows, its repository and its preferences. Each operation is
 * handed to a helper object that receives this view model and writes into loginState or
 * databasesState, which the fragment observes.
 */
package app.onlinelogin

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import app.repository.CloudRepository
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.remote.obj.CloudUser
import com.cyridex.gheyasintegrated.data.source.remote.obj.LoginResponse
import kotlinx.coroutines.flow.MutableStateFlow

class OnlineLoginViewModel(
    val authRepository: CloudRepository,
    val pref: Preferences
) : ViewModel() {

    val databasesState = MutableStateFlow<DatabasesState>(DatabasesState.Idle)

    /**
     * Starts as an Error with no message. The renderer therefore hides the loading indicator, and
     * collectLoginState shows no toast until a failure that has a message.
     */
    val loginState = MutableStateFlow<LoginState>(LoginState.Error())

    var cloudUser: CloudUser? = null

    suspend fun handleLoginResponse(code: String, onLoggedIn: (LoginResponse) -> Unit) =
        LoginResponseHandler(this, code, onLoggedIn).invokeSuspend()

    suspend fun loadDatabaseIfExists(phoneNo: String) = DatabaseLoader(this, phoneNo).invokeSuspend()

    suspend fun loginAsync(autoLogin: Boolean, email: String, password: String) =
        LoginAttempt(this, autoLogin, email, password).invokeSuspend()

    /** Reports each failed sign-in in a toast while the login screen is shown. */
    suspend fun collectLoginState(context: Context?, fragmentManager: FragmentManager) {
        // A StateFlow collector first gets the current value and then skips values equal to the
        // last one. Error is a plain class, so each new Error instance is still delivered.
        loginState.collect { state ->
            if (state is LoginState.Error && state.message != null && context != null) {
                Toast.makeText(context, state.message, Toast.LENGTH_LONG).show()
            }
        }
    }
}

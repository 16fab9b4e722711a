package app.onlinelogin

import androidx.lifecycle.ViewModel
import app.repository.CloudRepository
import app.util.Preferences
import com.cyridex.gheyasintegrated.data.source.remote.obj.CloudUser
import kotlinx.coroutines.flow.MutableStateFlow

class OnlineLoginViewModel(
    val authRepository: CloudRepository,
    val pref: Preferences
) : ViewModel() {

    val databasesState = MutableStateFlow<DatabasesState>(DatabasesState.Idle)

    /**
     * Starts as Error with no message, so the first render hides the indicator and shows empty
     * text.
     */
    val loginState = MutableStateFlow<LoginState>(LoginState.Error())

    var cloudUser: CloudUser? = null
}

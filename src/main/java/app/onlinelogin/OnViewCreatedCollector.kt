package app.onlinelogin

import androidx.lifecycle.U_2
import com.cyridex.gheyasintegrated.presentation.main.onlineLogin.LoginFragment

class OnViewCreatedCollector(
    private val fragment: LoginFragment
) {
    suspend fun invokeSuspend() {
        // Passes the view's lifecycle owner rather than the fragment itself.
        U_2.a(fragment.viewLifecycleOwner) {
            StateCollector(fragment).invokeSuspend()
        }
    }
}

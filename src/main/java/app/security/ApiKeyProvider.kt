package app.security

import app.ui.binding.AuthManager

/** The request key of a web-user call, built from the time it is sent. */
class ApiKeyProvider private constructor() {

    fun keyFor(time: String): String = AuthManager.getInstance().getApiKey(time)

    companion object {
        private val shared = ApiKeyProvider()

        @JvmStatic
        fun instance(): ApiKeyProvider = shared
    }
}

package app.ui.binding

import java.security.MessageDigest
import java.util.Base64

/**
 * Builds the request key ("Key") the back end takes with its calls, from the date-time of the
 * request.
 */
class AuthManager private constructor() {

    fun getApiKey(dateTime: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(dateTime.toByteArray(Charsets.UTF_8))
        return Base64.getEncoder().encodeToString(digest)
    }

    companion object {
        private val instance = AuthManager()

        @JvmStatic
        fun getInstance(): AuthManager = instance
    }
}

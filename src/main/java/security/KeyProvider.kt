package security

import time.DateTimeProvider

/** The date an API key is built from, as the other callers of AuthManager.getApiKey give it. */
class KeyProvider {
    fun getKey(): String = DateTimeProvider().currentDate()
}

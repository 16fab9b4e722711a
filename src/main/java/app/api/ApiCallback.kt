package app.api

/**
 * Receives the body of a successful web-service call.
 */
interface ApiCallback {
    fun <T> onSuccess(result: T)
}

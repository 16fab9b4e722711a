package app.remote

/**
 * Success and Error keep the HTTP code, and Exception wraps a thrown failure.
 */
sealed class Result<out T : Any> {
    data class Success<out T : Any>(val code: Int, val data: T) : Result<T>()
    data class Error<out T : Any>(
        val code: Int,
        val errorMsg: String?
    ) : Result<T>()

    data class Exception<out T : Any>(val e: Throwable) : Result<T>()
}

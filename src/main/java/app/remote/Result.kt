/*
 * Models the outcome of a call: success with a code and data, an error with a code and an optional
 * message, or a thrown exception.
 */
package app.remote

sealed class Result<out T : Any> {
    data class SuccessResult<out T : Any>(val code: Int, val data: T) : Result<T>()
    data class ErrorResult<out T : Any>(
        val code: Int,
        val errorMsg: String?
    ) : Result<T>()

    data class ExceptionResult<out T : Any>(val cause: Throwable) : Result<T>()
}

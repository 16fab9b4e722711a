/*
 * Wraps a suspend Retrofit call so callers get a Result and not an exception: a success code gives
 * SuccessResult, any other code or an HttpException gives ErrorResult, and other throwables give
 * ExceptionResult.
 */
package app.remote

import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import retrofit2.Response

interface ApiHandler {

    suspend fun <T : Any> handleApi(block: suspend () -> Response<T>): Result<T> {
        return try {
            val resp = block()
            val raw = resp.raw()
            if (raw.isSuccessful)
                // body() is asserted non-null, so a successful response with no body throws here
                // and ends up as ExceptionResult below.
                Result.SuccessResult(raw.code, resp.body()!!)
            else
                Result.ErrorResult(raw.code, resp.errorBody()?.string() ?: "")
        } catch (e: HttpException) {
            Result.ErrorResult(e.code(), e.message())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates.
            throw e
        } catch (e: Throwable) {
            Result.ExceptionResult(e)
        }
    }
}

suspend fun <T : Any> handleApi(block: suspend () -> Response<T>): Result<T> =
    object : ApiHandler {}.handleApi(block)

/*
 * Runs a Retrofit call and turns each outcome into a Result: success passes the body's data
 * through mapper, an HTTP error takes its message from the error body parsed as GenericResponse,
 * and thrown exceptions become ApiException variants.
 */
package api

import com.google.gson.Gson
import retrofit2.Response
import com.cyridex.gheyasintegrated.data.source.remote.obj.GenericResponse
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

suspend fun <T> safeV2ApiCall(
    block: suspend () -> Response<GenericResponse<T>>
): Result<T> = safeV2ApiCallMapped(block) { it }

@Suppress("UNCHECKED_CAST")
suspend fun <T, V> safeV2ApiCallMapped(
    service: suspend () -> Response<GenericResponse<T>>,
    mapper: (T) -> Any?
): Result<V> = try {
    val response = service()
    if (response.isSuccessful) {
        Result.success(mapper(response.body()!!.data) as V)
    } else {
        val errorMessage = response.errorBody()?.string()
        val errorResponse = Gson().fromJson(errorMessage, GenericResponse::class.java)
        Result.failure(Exception(errorResponse.message))
    }
} catch (e: UnknownHostException) {
    // UnknownHostException and SocketTimeoutException both extend IOException, so they must be
    // caught before it.
    e.printStackTrace()
    Result.failure(ApiException.ServerException("اتصال اینترنت برقرار نیست"))
} catch (e: SocketTimeoutException) {
    e.printStackTrace()
    Result.failure(ApiException.NetworkException("پاسخی دریافت نشد"))
} catch (e: IOException) {
    e.printStackTrace()
    Result.failure(ApiException.NetworkException("اختلال در اتصال شبکه"))
} catch (e: CancellationException) {
    // Rethrown so coroutine cancellation propagates rather than becoming a failure in the
    // Exception branch below.
    throw e
} catch (e: Exception) {
    e.printStackTrace()
    Result.failure(ApiException.ValidationException("خطای ناشناخته :${e.message}"))
}

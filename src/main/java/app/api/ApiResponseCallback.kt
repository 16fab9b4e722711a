package app.api

import app.events.ErrorListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands a successful answer's body to [onSuccess]; an error answer, an empty body or a failed call
 * goes to [onFailure].
 */
class ApiResponseCallback<T>(
    val client: ApiClient,
    private val onSuccess: ApiCallback,
    private val onFailure: ErrorListener?
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            onSuccess.onSuccess(body)
        } else {
            onFailure?.onError()
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onFailure?.onError()
    }
}

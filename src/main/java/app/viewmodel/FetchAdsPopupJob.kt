/*
 * Sends one notify request for the current user and passes a successful response to the callback.
 * The request is built from a date-based API key, the stored customer id and web user id (empty
 * strings when absent), a fixed "5" and false. It is sent through handleApi, and error and
 * exception results are ignored.
 */
package app.viewmodel

import api.SendNotifyLambda
import time.DateTimeProvider
import app.remote.Result
import app.remote.handleApi
import app.ui.binding.AuthManager
import com.cyridex.gheyasintegrated.data.source.remote.obj.SendNotifyRequest
import com.cyridex.gheyasintegrated.data.source.remote.obj.SendNotifyResponse

class FetchAdsPopupJob(
    private val viewModel: Navigator,
    private val callback: (SendNotifyResponse) -> Unit
) {
    suspend fun run() {
        SendNotifyRequest(
            AuthManager.getInstance().getApiKey(DateTimeProvider().currentDate()),
            viewModel.prefManager.prefs.getString(
                "CustomerID", ""
            ) ?: "", "5", viewModel.prefManager.getWebUserId() ?: "", false
        ).let {
            handleApi(SendNotifyLambda(
                    viewModel.apiService, it
            )).let {
                when (it) {
                    is Result.SuccessResult -> callback(it.data)
                    is Result.ErrorResult -> {}
                    is Result.ExceptionResult -> {}
                }
            }
        }
    }
}

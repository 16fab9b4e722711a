/*
 * A WorkManager coroutine worker that makes one saveOfflineMobile call. The request carries the
 * web user id from Preferences, an api key that AuthManager derives from the current date, and 0.
 * The work succeeds only when the response body reports result true. Every other outcome returns
 * failure, and no path asks WorkManager to retry.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.remote.OfflineApi
import com.cyridex.gheyasintegrated.data.source.remote.obj.SetPremiumRequest
import app.ui.binding.AuthManager
import time.DateTimeProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.util.Preferences

class SubmitInvoiceWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    // Retrofit instance
    private val api: OfflineApi = Retrofit.Builder()
        .baseUrl(app.remote.ServerUrls.api())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(OfflineApi::class.java)

    private val deviceInfo: Preferences = Preferences(context)

    override suspend fun doWork(): Result {
        return try {
            val currentDate = DateTimeProvider().currentDate()

            val encryptedDate = AuthManager.getInstance().getApiKey(currentDate)

            // Make the API call
            val response = api.saveOfflineMobile(
                SetPremiumRequest(
                    deviceInfo.getWebUserId()!!.toInt(),
                    encryptedDate!!,
                    0
                )
            )
            // Check the response
            if (response.body()?.result == true) {
                Result.success()
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure()
        }
    }
}

/*
 * Runs the injected UpsertAbraUser call as a WorkManager coroutine job, reporting success when it
 * returns and failure when it throws.
 */
package com.cyridex.gheyasintegrated.presentation.settings

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.accounting.UpsertAbraUser

class AbraLogWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val upsertAbraUser: UpsertAbraUser,
) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            upsertAbraUser()
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning failure rather than retry means WorkManager will not reschedule this run.
            Result.failure()
        }
    }
}

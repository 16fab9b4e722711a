/*
 * Backs a screen of WorkManager jobs: workStates is LiveData of every work item in any state,
 * enqueue schedules a one-time request for a given worker class, and the two nested workers give a
 * job that succeeds and one that fails after a short wait.
 */
package com.cyridex.gheyasintegrated.presentation.settings.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.WorkerParameters

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

class WorkStatesActivityViewModel(private val workManager: WorkManager) : ViewModel() {

    /**
     * Building the query from all State entries means no state is filtered out.
     */
    val workStates =
        workManager
            .getWorkInfosLiveData(
                WorkQuery.Builder.fromStates(WorkInfo.State.entries).build(),
            )

    /**
     * The request waits at least two minutes after enqueueing and then runs only while a network
     * is connected.
     */
    fun enqueue(clazz: Class<out ListenableWorker>) {
        val c = Constraints(requiredNetworkType = NetworkType.CONNECTED)
        val request = OneTimeWorkRequest.Builder(clazz).apply {
            setConstraints(c)
            setInitialDelay(2, TimeUnit.MINUTES)
        }.build()

        workManager.enqueue(
            listOf(request)
        )
    }

    /**
     * Nested rather than inner, so WorkManager's default factory can construct them through the
     * (Context, WorkerParameters) constructor.
     */
    class TestWorkSuccess(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            delay(1500)
            return Result.success()
        }
    }

    class TestWorkFail(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            delay(1500)
            return Result.failure()
        }
    }
}

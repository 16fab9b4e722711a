package app.callbacks3

import android.app.job.JobParameters
import android.content.Intent

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import workruntime.WorkToken

import worklimits.WorkTimeLimiter

/**
 * Runs one deferred call chosen by kind; any kind other than 0 or 1 is treated as a work stop.
 */
class DeferredAction(
    val kind: Int,
    val target: Any,
    val payload: Any
) : Runnable {
    override fun run() {
        when (kind) {
            // false tells JobScheduler not to reschedule this job.
            0 -> (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
            1 -> (target as com.google.firebase.messaging.n_2).a(payload as Intent)
            else -> (target as WorkTimeLimiter).launcher.stopWork(payload as WorkToken, 3)
        }
    }
}

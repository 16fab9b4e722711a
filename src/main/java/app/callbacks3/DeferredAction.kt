/*
 * Wraps a deferred call as a Runnable whose kind picks the action. Kind 0 reports a scheduled job
 * as finished without asking for a reschedule, and every kind other than 0 or 1 stops the work
 * tied to the payload's token.
 */
package app.callbacks3

import android.app.job.JobParameters
import android.content.Intent

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import androidx.work.impl.StartStopToken

import androidx.work.impl.WorkLauncher

class DeferredAction(
    val kind: Int,
    val target: Any,
    val payload: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
            1 -> Unit
            else -> (target as WorkLauncher).stopWork(payload as StartStopToken, 3)
        }
    }
}

/*
 * Runs one of several background actions chosen by kind, casting target to the type that action
 * needs. Most kinds forward to a single call on target. Kind 1 refreshes a database-backed
 * LiveData. The default kind drives a constraint-tracking worker: it creates the delegate, checks
 * constraints, and then either starts the delegate or settles the worker's future with failure or
 * retry.
 */
package app.handlers

import android.util.Log

import androidx.work.impl.workers.ConstraintTrackingWorker

import app.task.ActionRunnable

import com.google.android.material.button.MaterialButton
import com.google.firebase.messaging.FirebaseMessaging

import constrainttracking.ConstraintTrackingLog

import executors.InlineExecutor

import futures.ResultFuture

import io.appmetrica.analytics.push.impl.G_2

import androidx.activity.ComponentActivity

import relays.FutureRelay

import roomtracking.TableChangeTracker
import roomtracking.TrackingLiveData

import workconstraints.ConstraintListening
import workconstraints.WorkConstraintsChecker

import worklog.WorkLogger

import workruntime.WorkRuntime

class BackgroundTaskRunner(
    val kind: Int,
    val target: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> MaterialButton.a(target as MaterialButton)
            1 -> {
                val liveData = target as TrackingLiveData
                // compareAndSet lets only one run register the table observer, even when several
                // runs race here.
                if (liveData.registeredObserver.compareAndSet(false, true)) {
                    val tracker = liveData.database.changeTracker
                    val observer = liveData.observer
                    tracker.addObserver(TableChangeTracker.ObserverLink(tracker, observer))
                }
                // Recompute while invalidations keep arriving
                var computed = false
                // The outer loop repeats only when a value was computed and the data was
                // invalidated again meanwhile. If another thread already holds the computing flag,
                // this run leaves and relies on that thread to see the invalidation.
                do {
                    val computing = liveData.computing
                    val started = computing.compareAndSet(false, true)
                    val invalid = liveData.invalid
                    if (started) {
                        try {
                            var value: Any? = null
                            computed = false
                            // Drains all pending invalidations and keeps only the last value.
                            // Example: invalid is true, one compute runs and clears it, the loop
                            // ends, and the value is published once.
                            while (invalid.compareAndSet(true, false)) {
                                try {
                                    value = liveData.computeFunction.call()
                                    computed = true
                                } catch (e: Exception) {
                                    // Wrapping makes the failure escape run, and the finally block
                                    // still clears computing.
                                    throw RuntimeException("Exception while computing database live data.", e)
                                }
                            }
                            // When invalid was already false on entry, nothing is computed and the
                            // current value stays as it is.
                            if (computed) {
                                liveData.publish(value)
                            }
                        } finally {
                            // Clearing the flag before the while test lets the next iteration, or
                            // another thread, take it again.
                            computing.set(false)
                        }
                    } else {
                        computed = false
                    }
                } while (computed && invalid.get())
            }

            2 -> {
                val messaging = target as FirebaseMessaging
                if (messaging.f.b()) {
                    messaging.g()
                }
            }

            3 -> (target as ComponentActivity).invalidateOptionsMenu()
            4 -> androidx.work.impl.background.systemalarm.c_2.c(target as androidx.work.impl.background.systemalarm.c_2)
            5 -> G_2.a(target as G_2)
            else -> {
                val worker = target as ConstraintTrackingWorker
                // A worker whose future is already cancelled does nothing more.
                if (worker.future.value !is ResultFuture.Cancelled) {
                    var className: String? = null
                    // A missing or non-String value under this key leaves className null, which
                    // the check below turns into failure.
                    val argument = worker.b.b.a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                    if (argument is String) {
                        className = argument
                    }
                    val logger = WorkLogger.get()
                    // Null and empty names both end in failure with an error log.
                    if (className != null && className.length != 0) {
                        val created = worker.b.e.b(worker.applicationContext, className, worker.e)
                        worker.delegate = created
                        // No instance could be created for that name, so the worker fails.
                        if (created == null) {
                            logger.debug(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                            worker.future.set(androidx.work.ListenableWorker.Result.failure())
                        } else {
                            val runtime = WorkRuntime.getInstance(worker.applicationContext)
                            val workSpecDao = runtime.workDatabase.workSpecDao()
                            val id = worker.id.toString()
                            val workSpec = workSpecDao.getWorkSpec(id)
                            // Without a stored work spec there is nothing to check constraints
                            // against, so the worker fails.
                            if (workSpec == null) {
                                worker.future.set(androidx.work.ListenableWorker.Result.failure())
                            } else {
                                val trackers = runtime.trackers
                                val checker = WorkConstraintsChecker(trackers)
                                val dispatcher = runtime.workTaskExecutor.taskCoroutineDispatcher
                                // Listening starts before the check below, and the job is handed
                                // to ActionRunnable kind 5 once the worker's future completes,
                                // whatever that outcome is.
                                val job = ConstraintListening.listen(checker, workSpec, dispatcher, worker)
                                worker.future.addListener(ActionRunnable(5, job), InlineExecutor())
                                // The delegate starts only when every constraint holds now;
                                // otherwise the worker asks for a retry.
                                if (checker.areAllMet(workSpec)) {
                                    logger.debug(ConstraintTrackingLog.TAG, "Constraints met for delegate " + className)
                                    try {
                                        val delegate = worker.delegate!!
                                        val startFuture = delegate.startWork()
                                        // FutureRelay kind 4 gets the worker and the delegate's
                                        // future when that future completes.
                                        startFuture.addListener(FutureRelay(4, worker, startFuture), worker.b.c)
                                    } catch (e: Throwable) {
                                        val tag = ConstraintTrackingLog.TAG
                                        val message = "Delegated worker " + className + " threw exception in startWork."
                                        // 3 is Log.DEBUG
                                        if ((logger as WorkLogger.LevelLogger).minimumLevel <= 3) {
                                            Log.d(tag, message, e)
                                        }
                                        // Under this lock a flag on the worker chooses between
                                        // retry and failure; its log line ties the true case to
                                        // unmet constraints.
                                        synchronized(worker.f) {
                                            if (worker.g) {
                                                logger.debug(tag, "Constraints were unmet, Retrying.")
                                                worker.future.set(androidx.work.ListenableWorker.Result.retry())
                                            } else {
                                                worker.future.set(androidx.work.ListenableWorker.Result.failure())
                                            }
                                        }
                                    }
                                } else {
                                    logger.debug(
                                        ConstraintTrackingLog.TAG,
                                        "Constraints not met for delegate " + className + ". Requesting retry."
                                    )
                                    worker.future.set(androidx.work.ListenableWorker.Result.retry())
                                }
                            }
                        }
                    } else {
                        logger.error(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                        worker.future.set(androidx.work.ListenableWorker.Result.failure())
                    }
                }
            }
        }
    }
}

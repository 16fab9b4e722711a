/*
 * Bridges an OutcomeReceiver callback to a coroutine Continuation, resuming it with either the
 * result or the error.
 */
package compat

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationOutcomeReceiver<R, E : Throwable>(
    @JvmField val continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {
    override fun onError(error: E) {
        // The compare-and-set lets only the first callback resume the continuation; any later
        // onResult or onError call is ignored.
        if (compareAndSet(false, true)) continuation.resumeWithException(error)
    }

    override fun onResult(result: R) {
        if (compareAndSet(false, true)) continuation.resume(result)
    }

    override fun toString() = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}

package app.futures

import app.concurrent.ContinuationHolder
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

/**
 * Mirrors the deferred's outcome onto the holder's future. A null cause means it completed
 * normally.
 */
class CancelHandler(private val holder: ContinuationHolder<Any>, private val deferred: Deferred<Any>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause == null) {
            // getCompleted is valid here only because a null cause means the deferred already
            // holds a value.
            val result = deferred.getCompleted()
            holder.cancelled = true
            val cont = holder.continuation
            if (cont != null) {
                // The holder is cleared only if this call settled the future; an already-completed
                // future leaves it untouched.
                if (cont.future.complete(result)) {
                    // Clean up the holder
                    holder.result = null
                    holder.continuation = null
                    holder.handle = null
                }
            }
        }
        else if (cause is CancellationException) {
            holder.cancelled = true
            val cont = holder.continuation
            if (cont != null) {
                // Cancellation cancels the future rather than completing it exceptionally.
                if (cont.future.cancel(true)) {
                    // Clean up the holder
                    holder.result = null
                    holder.continuation = null
                    holder.handle = null
                }
            }
        }
        else {
            holder.cancelled = true
            val cont = holder.continuation
            if (cont != null) {
                if (cont.future.completeExceptionally(cause)) {
                    // Clean up the holder
                    holder.result = null
                    holder.continuation = null
                    holder.handle = null
                }
            }
        }
    }
}

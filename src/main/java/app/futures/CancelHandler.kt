/*
 * A (Throwable?) -> Unit completion handler for a Deferred that passes its outcome to a
 * CallbackToFutureAdapter completer: the value on normal completion, cancellation on
 * CancellationException, otherwise the failure.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as ContinuationHolder
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class CancelHandler(private val holder: ContinuationHolder<Any>, private val deferred: Deferred<Any>) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause == null) {
            val result = deferred.getCompleted()
            holder.set(result)
        }
        else if (cause is CancellationException) {
            holder.setCancelled()
        }
        else {
            holder.setException(cause)
        }
    }
}

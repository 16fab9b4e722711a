/*
 * Runs one of two actions: kind 0 posts a DeferredRunnable holding the payload Context on the main
 * looper after a random delay, and any other kind drops the payload Operation from the owner
 * OperationQueue's pending and running collections. owner and payload are cast per branch, so a
 * mismatched type throws ClassCastException.
 */
package app.task

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.profileinstaller.ProfileInstallerInitializer
import p0.OperationQueue
import java.util.Random

// Runnable that performs one of several small actions, chosen by [kind].
class ActionRunnable(private val kind: Int, private val owner: Any, private val payload: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Schedule the profile write on the main looper after a randomized delay.
                val handler = if (Build.VERSION.SDK_INT >= 28)
                    ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper())
                else
                    Handler(Looper.getMainLooper())
                // With a bound of 1000, nextInt gives 0 to 999, so the delay is 5000 to 5999 ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(DeferredRunnable(0, payload as Context), (nextInt + 5000).toLong())
            }

            else -> {
                val queue = owner as OperationQueue
                val operation = payload as OperationQueue.Operation
                queue.pendingOperations.remove(operation)
                queue.runningOperations.remove(operation)
            }
        }
    }
}

package app.task

import android.content.Context
import androidx.profileinstaller.ProfileInstaller
import androidx.work.CoroutineWorker
import app.autoclose.AutoCloseScope
import app.executor.DirectExecutor

// Runnable that performs one of several small actions, chosen by [kind].
class WorkRunnable(private val kind: Int, private val owner: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val executor = DirectExecutor()
                val diagnostics = ProfileInstaller.EMPTY_DIAGNOSTICS
                // Kind 0 expects owner to be a Context. The profile write is handed the executor
                // and the empty diagnostics object.
                ProfileInstaller.writeProfile(owner as Context, executor, diagnostics, false)
            }

            1 -> {
                // Kind 1 expects owner to be an AutoCloseHolder. The pending flag is cleared
                // before the scope is closed.
                val scope = (owner as AutoCloseScope.AutoCloseHolder).scope
                scope.closePending = false
                scope.close()
            }

            else -> {
                // Any other kind expects owner to be the worker itself.
                val worker = owner as CoroutineWorker
                // Cancel the worker's job once its result future was cancelled.
                if (worker.future.isCancelled) {
                    worker.job.cancel(null)
                }
            }
        }
    }
}

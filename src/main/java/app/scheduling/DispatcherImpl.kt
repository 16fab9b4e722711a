package app.scheduling

import R8.B_2
import kotlin.coroutines.CoroutineContext

internal object DispatcherImpl : B_2() {
    override fun c0(context: CoroutineContext, block: Runnable) {
        // Every block goes to the shared scheduler tagged with the blocking context. c0 passes
        // false as the last argument and t0 passes true.
        DefaultSchedulerHolder.executor.scheduler.dispatch(block, taskContext = SchedulerDefaults.blockingContext, false)
    }

    override fun t0(context: CoroutineContext, block: Runnable) {
        DefaultSchedulerHolder.executor.scheduler.dispatch(block, taskContext = SchedulerDefaults.blockingContext, true)
    }
}

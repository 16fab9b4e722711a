package app.scheduling

import R8.c0_2
import kotlin.coroutines.CoroutineContext

internal open class ExecutorDispatcher(
    corePoolSize: Int, maxPoolSize: Int, idleWorkerKeepAliveNs: Long, schedulerName: String
) : c0_2() {

    /**
     * Each dispatcher instance builds its own scheduler from the constructor's pool settings.
     */
    val scheduler = CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    final override fun c0(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block)
    }

    /**
     * Same as c0, but passes tailDispatch = true to the scheduler.
     */
    final override fun t0(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, tailDispatch = true)
    }

}

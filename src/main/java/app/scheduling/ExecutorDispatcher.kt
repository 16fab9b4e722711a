/*
 * Wraps one CoroutineScheduler per instance as both a coroutine dispatcher and an Executor.
 * dispatch submits blocks with the scheduler's default task context, dispatchYield asks for tail
 * dispatch, and close shuts the scheduler down.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.scheduling

import kotlinx.coroutines.ExecutorCoroutineDispatcher as c0_2
import kotlinx.coroutines.scheduling.CoroutineScheduler
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

internal open class ExecutorDispatcher(
    corePoolSize: Int, maxPoolSize: Int, idleWorkerKeepAliveNs: Long, schedulerName: String
) : c0_2() {

    /**
     * Shared by everything that dispatches through this instance; for DefaultScheduler that
     * includes DispatcherImpl, so closing it stops both.
     */
    val scheduler = CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    final override fun dispatch(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block)
    }

    final override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        scheduler.dispatch(block, tailDispatch = true)
    }

    override val executor: Executor
        get() = scheduler

    override fun close() {
        scheduler.close()
    }

}

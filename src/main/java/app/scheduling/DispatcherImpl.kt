/*
 * Dispatches coroutines onto the scheduler owned by DefaultScheduler and tags every task with
 * BlockingContext, so that scheduler treats the work as blocking. dispatchYield differs only in
 * passing true, which asks for tail dispatch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.scheduling

import kotlinx.coroutines.CoroutineDispatcher as B_2
import kotlinx.coroutines.scheduling.BlockingContext
import kotlin.coroutines.CoroutineContext

internal object DispatcherImpl : B_2() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        DefaultScheduler.scheduler.dispatch(block, taskContext = BlockingContext, false)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        DefaultScheduler.scheduler.dispatch(block, taskContext = BlockingContext, true)
    }
}

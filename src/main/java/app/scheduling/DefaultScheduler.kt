/*
 * Provides one shared dispatcher whose scheduler is built from the coroutine library's default
 * core and maximum pool sizes, idle keep-alive time and scheduler name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scheduling

import kotlinx.coroutines.scheduling.CORE_POOL_SIZE
import kotlinx.coroutines.scheduling.DEFAULT_SCHEDULER_NAME
import kotlinx.coroutines.scheduling.IDLE_WORKER_KEEP_ALIVE_NS
import kotlinx.coroutines.scheduling.MAX_POOL_SIZE

internal object DefaultScheduler : ExecutorDispatcher(CORE_POOL_SIZE, MAX_POOL_SIZE, IDLE_WORKER_KEEP_ALIVE_NS, DEFAULT_SCHEDULER_NAME) {

}

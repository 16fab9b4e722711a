/*
 * A lock-free queue of Tasks, created with false so it is not limited to a single consumer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scheduling

import kotlinx.coroutines.internal.LockFreeTaskQueue as o_2

internal class TaskHolder : o_2<Task>(false)

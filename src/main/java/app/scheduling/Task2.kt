/*
 * Base class for schedulable Runnables that holds a mutable submission time and TaskContext; the
 * no-argument constructor starts at time 0 with NonBlockingContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scheduling

import kotlinx.coroutines.scheduling.NonBlockingContext
import kotlinx.coroutines.scheduling.TaskContext as h_2

internal abstract class Task(
    var submissionTime: Long,
    @JvmField
    var taskContext: h_2
) : Runnable {
    constructor() : this(0, NonBlockingContext)
}

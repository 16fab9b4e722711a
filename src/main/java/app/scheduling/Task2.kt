package app.scheduling

import H9.h_2

internal abstract class Task(
    var submissionTime: Long,
    @JvmField
    var taskContext: h_2
) : Runnable {
    /**
     * The no-argument form uses submission time 0 and the non-blocking context.
     */
    constructor() : this(0, SchedulerDefaults.nonBlockingContext)
}

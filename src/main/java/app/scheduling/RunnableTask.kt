/*
 * Adapts a plain Runnable into a Task that carries its submission time and TaskContext. run
 * executes the block, and toString prints the block's class, identity hex address, time and
 * context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scheduling

import kotlinx.coroutines.hexAddress
import kotlinx.coroutines.scheduling.TaskContext as h_2

internal class RunnableTask(
    @JvmField val block: Runnable,
    submissionTime: Long,
    taskContext: h_2
) : Task(submissionTime, taskContext) {
    override fun run() {
        try {
            block.run()
        } finally {
            taskContext.javaClass
        }
    }

    override fun toString(): String = "Task[" + block::class.java.simpleName + '@' + block.hexAddress + ", " +
            submissionTime + ", " + taskContext + ']'
}

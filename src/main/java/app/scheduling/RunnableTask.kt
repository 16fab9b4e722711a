package app.scheduling

import H9.h_2
import R8.I_2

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

    /**
     * Shows block's simple class name, I_2.c(block), submission time and context.
     */
    override fun toString(): String = "Task[" + block::class.java.simpleName + '@' + I_2.c(block) + ", " +
            submissionTime + ", " + taskContext + ']'
}

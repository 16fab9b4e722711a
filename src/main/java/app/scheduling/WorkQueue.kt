/*
 * Keeps up to 127 Tasks in a 128-slot ring, addressing slots by masking ever-growing producer and
 * consumer counters with 127. offer writes at the producer end. poll claims the consumer end by
 * compare-and-set on the consumer counter, so several threads may poll at once. trySteal instead
 * takes one chosen slot by compare-and-set on the slot itself. A count of tasks whose taskMode is
 * 1 rises on offer and falls whenever such a task leaves, and every counter changes only through
 * the companion's field updaters, which require the fields to stay volatile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scheduling

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class WorkQueue {
    private val buffer: AtomicReferenceArray<Task?> = AtomicReferenceArray(128)

    @Volatile
    private var lastScheduledTask: Any? = null

    @Volatile
    private var producerIndex: Int = 0

    @Volatile
    private var consumerIndex: Int = 0

    @Volatile
    private var blockingTasksInBuffer: Int = 0

    fun offer(task: Task): Task? {
        // The ring counts as full at 127 outstanding tasks, for example producer 130 and consumer
        // 3; the task is then handed back for the caller to place elsewhere, while a null return
        // means it was queued.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) return task
        if (task.taskContext.taskMode == 1) blockingTasksInBufferUpdater.incrementAndGet(this)
        val index = producerIndexUpdater.get(this) and 127
        // A poller may have claimed this slot's index without clearing the slot yet, so the
        // producer waits instead of overwriting that task.
        while (buffer.get(index) != null) Thread.yield() // spin until the slot is empty
        buffer.lazySet(index, task)
        producerIndexUpdater.incrementAndGet(this)
        return null
    }

    fun poll(): Task? {
        while (true) {
            val currentConsumerIndex = consumerIndexUpdater.get(this)
            if (currentConsumerIndex - producerIndexUpdater.get(this) == 0) return null
            val index = currentConsumerIndex and 127
            // A thread that loses this race re-reads the counter and tries again; the winner owns
            // this slot.
            if (consumerIndexUpdater.compareAndSet(this, currentConsumerIndex, currentConsumerIndex + 1)) {
                val task = buffer.getAndSet(index, null) ?: continue
                if (task.taskContext.taskMode == 1) blockingTasksInBufferUpdater.decrementAndGet(this)
                return task
            }
        }
    }

    fun trySteal(index: Int, blocking: Boolean): Task? {
        val bufferIndex = index and 127
        val task = buffer.get(bufferIndex)
        if (task != null && (task.taskContext.taskMode == 1) == blocking) do {
            if (buffer.compareAndSet(bufferIndex, task, null)) {
                if (blocking) blockingTasksInBufferUpdater.decrementAndGet(this)
                return task
            }
        } while (buffer.get(bufferIndex) == task)

        return null
    }

    companion object {
        private val lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(
            WorkQueue::class.java, Any::class.java, "lastScheduledTask"
        )

        val producerIndexUpdater: AtomicIntegerFieldUpdater<WorkQueue> = AtomicIntegerFieldUpdater.newUpdater(
            WorkQueue::class.java, "producerIndex"
        )

        val consumerIndexUpdater: AtomicIntegerFieldUpdater<WorkQueue> = AtomicIntegerFieldUpdater.newUpdater(
            WorkQueue::class.java, "consumerIndex"
        )

        val blockingTasksInBufferUpdater: AtomicIntegerFieldUpdater<WorkQueue> = AtomicIntegerFieldUpdater.newUpdater(
            WorkQueue::class.java, "blockingTasksInBuffer"
        )
    }
}

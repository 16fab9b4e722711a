/*
 * Emits a running reduction to an outer collector: each collected value is combined with the
 * accumulator in a shared ref, the ref is updated first, and the result is then passed on, so the
 * reducer always receives the previous output.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package paging.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref

internal class RunningReduceCollector(
    private val accumulatorRef: Ref.ObjectRef<Any?>,
    private val reducer: suspend (Any?, Any?) -> Any?,
    private val outer: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val prev = accumulatorRef.element
        // The first value is passed through; later ones are reduced into the accumulator.
        val next = if (prev === NULL) value else reducer(prev, value)
        accumulatorRef.element = next
        outer.emit(next)
    }
}

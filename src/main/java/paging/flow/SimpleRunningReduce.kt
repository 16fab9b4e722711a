@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package paging.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal suspend fun FlowCollector<Any?>.simpleRunningReduce(
    source: Flow<Any?>,
    reducer: suspend (Any?, Any?) -> Any?,
) {
    // Starts at the sentinel, meaning no value has been collected yet.
    val accumulatorRef = Ref.ObjectRef<Any?>()
    accumulatorRef.element = NULL
    // Every upstream value produces one downstream emission, and the ref carries the running
    // result between emissions.
    source.collect(RunningReduceCollector(accumulatorRef, reducer, this))
}

/*
 * Receiver value that may carry a scope name, null when none is given.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as ReceiverContext

interface ScopedReceiver : ReceiverContext {
    val scope: f_2?
}

/*
 * Receiver value that also exposes a separate valueType as a Kotlin type.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as ReceiverContext
import kotlin.reflect.jvm.internal.impl.types.KotlinType as E_2

interface TypedContext : ReceiverContext {
    val valueType: E_2
}

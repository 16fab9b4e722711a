/*
 * Receiver value tied to a possibly null callable descriptor, with a receiver type and optional
 * scope name. Unlike the class variant, it forwards an original receiver to the base class.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as a_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue as j
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as ReceiverContext
import kotlin.reflect.jvm.internal.impl.types.KotlinType as E_2

class FunctionReceiverContext(
    val function: a_2?,
    receiverType: E_2,
    override val scope: f_2?,
    original: ReceiverContext?
) : j(receiverType, original), ScopedReceiver {
    override fun toString(): String {
        return "Cxt { $function }"
    }
}

/*
 * Receiver value for a class, holding its descriptor, an explicit receiver type and an optional
 * scope name. It passes null as the original receiver to the base class.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.AbstractReceiverValue as j
import kotlin.reflect.jvm.internal.impl.types.KotlinType as E_2

class ClassReceiverContext(
    val classDescriptor: e_2,
    receiverType: E_2,
    override val scope: f_2?
) : j(receiverType, null), ScopedReceiver {
    override fun toString(): String =
        "${type}: Ctx { $classDescriptor }"
}

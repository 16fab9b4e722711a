/*
 * A receiver value that can expose the class descriptor it stands for.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as ReceiverContext

interface ClassDescriptorProvider : ReceiverContext {
    val classDescriptor: e_2
}

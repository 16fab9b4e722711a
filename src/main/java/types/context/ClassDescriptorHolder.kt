/*
 * Wraps a class descriptor as a receiver value whose type is that class's default type. Equality
 * and hashing use only the descriptor, so two holders of one descriptor are interchangeable as
 * keys.
 */
package types.context

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as b_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as ReceiverContext
import kotlin.reflect.jvm.internal.impl.types.KotlinType as E_2

class ClassDescriptorHolder(classDescriptor: b_2) :
    ReceiverContext, ClassDescriptorProvider {
    var cachedDescriptor: e_2? = null

    override val classDescriptor: e_2 = classDescriptor

    override fun getType(): E_2 = classDescriptor.defaultType

    override fun toString(): String = "Class{${classDescriptor.defaultType}}"

    override fun equals(other: Any?): Boolean {
        // For a non-holder, as? gives null, which never equals the non-null descriptor.
        return classDescriptor == (other as? ClassDescriptorHolder)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }
}

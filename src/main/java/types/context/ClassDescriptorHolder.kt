package types.context

import E8.E_2
import O7.e_2
import R7.b_2

/**
 * Equality and hash use only classDescriptor, so cachedDescriptor never affects map or set
 * lookups.
 */
class ClassDescriptorHolder(classDescriptor: b_2) :
    ReceiverContext, ClassDescriptorProvider {
    var cachedDescriptor: e_2? = null

    override val classDescriptor: e_2 = classDescriptor

    /**
     * Recomputed from the descriptor on each read rather than stored.
     */
    override val type: E_2
        get() = classDescriptor.r()

    override fun toString(): String = "Class{${classDescriptor.r()}}"

    override fun equals(other: Any?): Boolean {
        return classDescriptor == (other as? ClassDescriptorHolder)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }
}

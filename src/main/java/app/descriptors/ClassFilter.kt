/*
 * Decides, per function of a deserialized class, whether it is accepted; one filter accepts
 * everything and the other checks the function's annotations against PlatformDependentNames.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor as d_2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedSimpleFunctionDescriptor as o_2

interface ClassFilter {
    fun accept(classDescriptor: d_2, annotated: o_2): Boolean

    object AcceptAllFilter : ClassFilter {
        override fun accept(classDescriptor: d_2, annotated: o_2): Boolean = true
    }

    // Rejects anything annotated with kotlin.internal.PlatformDependent
    object NonAnnotatedFilter : ClassFilter {
        override fun accept(classDescriptor: d_2, annotated: o_2): Boolean {
            // Only the function's own annotations are checked; the class descriptor argument is
            // ignored.
            return annotated.annotations.hasAnnotation(PlatformDependentNames.PLATFORM_DEPENDENT_FQ_NAME).not()
        }
    }
}

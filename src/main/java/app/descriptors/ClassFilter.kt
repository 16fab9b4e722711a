package app.descriptors

import C8.d_2
import C8.o_2

interface ClassFilter {
    /**
     * Decides whether an annotated element of the given class is kept.
     */
    fun accept(classDescriptor: d_2, annotated: o_2): Boolean

    /**
     * Keeps everything, ignoring both arguments.
     */
    object AcceptAllFilter : ClassFilter {
        override fun accept(classDescriptor: d_2, annotated: o_2): Boolean = true
    }

    // Rejects anything annotated with kotlin.internal.PlatformDependent
    object NonAnnotatedFilter : ClassFilter {
        override fun accept(classDescriptor: d_2, annotated: o_2): Boolean {
            return annotated.annotations.S(PlatformDependentNames.PLATFORM_DEPENDENT_FQ_NAME).not()
        }
    }
}

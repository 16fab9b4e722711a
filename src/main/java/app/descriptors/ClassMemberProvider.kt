/*
 * Supplies a deserialized class's constructors, functions and properties, or its functions
 * filtered by name. The results are untyped collections, so callers must cast the elements
 * themselves.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor as d_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2

interface ClassMemberProvider {
    fun getConstructors(classDescriptor: d_2): Collection<*>
    fun getFunctions(classDescriptor: d_2): Collection<*>
    fun getProperties(classDescriptor: d_2): Collection<*>

    fun getFunctionsByName(
        name: f_2,
        classDescriptor: d_2
    ): Collection<*>

    /**
     * Adds no members: every query returns an empty list, whatever the class or name, for places
     * that need a provider but nothing extra.
     */
    object NoOpMemberProvider : ClassMemberProvider {
        override fun getConstructors(classDescriptor: d_2): Collection<*> =
            emptyList<Any>()

        override fun getFunctions(classDescriptor: d_2): Collection<*> =
            emptyList<Any>()

        override fun getProperties(classDescriptor: d_2): Collection<*> =
            emptyList<Any>()

        override fun getFunctionsByName(
            name: f_2,
            classDescriptor: d_2
        ): Collection<*> =
            emptyList<Any>()
    }
}

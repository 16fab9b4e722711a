/*
 * True when the type's classifier is a type alias or a type parameter, and false for classes and
 * for a missing classifier.
 */
package app.predicates

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as u0_2

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor as X_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as Y_2

object ClassOrInterfacePredicate : (u0_2) -> Boolean {
    override fun invoke(it: u0_2): Boolean {
        val classifier = it.constructor.declarationDescriptor
        return classifier is X_2 || classifier is Y_2
    }
}

/*
 * True only when the type is a type parameter whose containing declaration is a type alias.
 */
package app.predicates

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as u0_2

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor as X_2
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as Y_2

object DeclarationPredicate : (u0_2) -> Boolean {
    override fun invoke(it: u0_2): Boolean {
        val classifier = it.constructor.declarationDescriptor
        return classifier is Y_2 && classifier.containingDeclaration is X_2
    }
}

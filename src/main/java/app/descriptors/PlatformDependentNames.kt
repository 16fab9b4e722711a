/*
 * Holds the qualified annotation name that ClassFilter.NonAnnotatedFilter checks for.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName as c_2

object PlatformDependentNames {
    val PLATFORM_DEPENDENT_FQ_NAME = c_2("kotlin.internal.PlatformDependent")
}

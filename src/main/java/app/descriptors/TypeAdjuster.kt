/*
 * Lets a caller replace the type computed for a class id; the identity adjuster returns it
 * unchanged.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.SimpleType as M_2
import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2

interface TypeAdjuster {
    fun adjustType(classId: b_2, computedType: M_2): M_2

    object IdentityTypeAdjuster : TypeAdjuster {
        override fun adjustType(classId: b_2, computedType: M_2): M_2 = computedType
    }
}

package app.descriptors

import E8.M_2
import n8.b_2

interface TypeAdjuster {
    fun adjustType(classId: b_2, computedType: M_2): M_2

    /**
     * Returns computedType unchanged and ignores classId.
     */
    object IdentityTypeAdjuster : TypeAdjuster {
        override fun adjustType(classId: b_2, computedType: M_2): M_2 = computedType
    }
}

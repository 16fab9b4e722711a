package app.descriptors

import O7.e_2
import n8.b_2
import n8.c_2
import n8.f_2

interface FqNameFunctionProvider {
    fun getFunctionsInPackage(fqName: c_2): MutableCollection<e_2>
    fun containsName(packageFQName: c_2, name: f_2): Boolean

    /**
     * The result is nullable, so callers must handle no match.
     */
    fun getClassifier(classId: b_2): e_2?
}

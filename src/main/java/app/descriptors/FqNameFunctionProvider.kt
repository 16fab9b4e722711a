/*
 * Looks things up by package name: lists a package's class descriptors, tests whether a name
 * exists there, and resolves a class id to a classifier or null.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2
import kotlin.reflect.jvm.internal.impl.name.FqName as c_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2

interface FqNameFunctionProvider {
    fun getFunctionsInPackage(fqName: c_2): MutableCollection<e_2>
    fun containsName(packageFQName: c_2, name: f_2): Boolean

    fun getClassifier(classId: b_2): e_2?
}

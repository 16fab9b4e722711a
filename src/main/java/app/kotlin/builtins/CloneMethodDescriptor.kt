/*
 * Builds a member scope whose one declared function is a protected, open clone() that returns Any
 * and takes no value parameters. It uses Kotlin reflection's internal descriptor classes.
 * GivenFunctionsMemberScope calls computeDeclaredFunctions to get the functions this scope serves
 * for containingClass. The descriptor is created with no annotations and no source element, so
 * nothing in source code backs it.
 */
package app.kotlin.builtins

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibilities
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality as A_2
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement as T_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl as L_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class CloneMethodDescriptor(storageManager: StorageManager, containingClass: ClassDescriptor) :
    GivenFunctionsMemberScope(storageManager, containingClass) {

    companion object {
        /**
         * Created once and shared by every instance of this scope.
         */
        val cloneName = Name.identifier("clone")
    }

    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        return L_2.create(containingClass, AnnotationsImpl(emptyList()), cloneName, CallableMemberDescriptor.Kind.DECLARATION, T_2.NO_SOURCE).apply {
            // The dispatch receiver is the containing class's own receiver, so clone is called on
            // an instance of it. The null extension receiver and the empty lists leave it no other
            // receivers, type parameters or value parameters.
            initialize(
                null,
                this@CloneMethodDescriptor.containingClass.thisAsReceiverParameter,
                emptyList(),
                emptyList(),
                emptyList(),
                DescriptorUtilsKt.getBuiltIns(this@CloneMethodDescriptor.containingClass).anyType,
                A_2.OPEN,
                DescriptorVisibilities.PROTECTED
            )
        }.let { listOf(it) }
    }
}

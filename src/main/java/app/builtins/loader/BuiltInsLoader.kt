/*
 * Declares a factory that turns its inputs into a package fragment provider, and finds its one
 * implementation at run time through Java's ServiceLoader. The inputs are a storage manager, a
 * module, a set of class factories, a platform filter, a class-parts provider and a flag. Callers
 * read INSTANCE.value, which picks the first implementation that the service lookup finds.
 */
package app.builtins.loader

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as ModuleInfo
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider as ClickableItemList
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider as LookupTracker
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.ClassDescriptorFactory as AdditionalSource
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter as PlatformDependencies
import kotlin.reflect.jvm.internal.impl.storage.StorageManager as PairItem
import java.util.ServiceLoader

interface BuiltInsLoader {
    fun createPackageFragmentProvider(
        pairItem: PairItem,
        moduleInfo: ModuleInfo,
        additionalSources: Iterable<AdditionalSource>,
        platformDependencies: PlatformDependencies,
        lookupTracker: LookupTracker,
        isDefaultBuiltIns: Boolean
    ): ClickableItemList

    companion object {
        /**
         * The first implementation registered through [ServiceLoader], looked up on first use.
         */
        val INSTANCE: Lazy<BuiltInsLoader> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            // The search uses this interface's own class loader, so an implementation is found
            // only if that loader can see its service entry.
            val implementations = ServiceLoader.load(
                BuiltInsLoader::class.java,
                BuiltInsLoader::class.java.classLoader
            )
            // When nothing is registered, error throws IllegalStateException and no value is
            // stored, so the next read of INSTANCE runs the lookup again.
            implementations.firstOrNull()
                ?: error("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
        }
    }
}

/*
 * Sets up a KotlinBuiltIns with one shared instance, backed by its own named lock-based storage
 * manager. Its declaration filter accepts every platform-dependent declaration.
 */
package app.kotlin.builtins

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class FallbackBuiltInsModule(storageManager: LockBasedStorageManager) : KotlinBuiltIns(storageManager) {

    override fun getPlatformDependentDeclarationFilter(): PlatformDependentDeclarationFilter {
        return PlatformDependentDeclarationFilter.All.INSTANCE
    }

    companion object {
        /**
         * The built-ins module is created inside also, so the instance is set up before the
         * companion returns it.
         */
        val instance: FallbackBuiltInsModule =
            FallbackBuiltInsModule(LockBasedStorageManager("FallbackBuiltIns")).also { it.createBuiltInsModule(true) }
    }
}

/*
 * Holds one shared built-ins object backed by a lock-based storage manager named
 * "DefaultBuiltIns", whose module is created when the companion initializes.
 */
package app.builtins.loader

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns as BuiltInsBase
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager as ModuleName

class DefaultBuiltIns(name: ModuleName) : BuiltInsBase(name) {
    companion object {
        val INSTANCE = DefaultBuiltIns(ModuleName("DefaultBuiltIns")).also {
            it.createBuiltInsModule(false)
        }
    }
}

package app.builtins.loader

import app.storage.ModuleName

class DefaultBuiltIns(name: ModuleName) : BuiltInsBase(name) {
    companion object {
        /**
         * Shared instance, initialized with false when the companion first loads.
         */
        val INSTANCE = DefaultBuiltIns(ModuleName("DefaultBuiltIns")).also {
            it.initialize(false)
        }
    }
}

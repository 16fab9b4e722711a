package app.kotlin.builtins

class FallbackBuiltInsModule(storageManager: D8.d_2) : L7.k_2(storageManager) {

    override fun p(): Q7.c_2 {
        return Q7.c_2.a_2.a
    }

    companion object {
        /**
         * Single shared instance with its own storage manager. c(true) is applied before the
         * instance is published.
         */
        val instance: FallbackBuiltInsModule =
            FallbackBuiltInsModule(D8.d_2("FallbackBuiltIns")).also { it.c(true) }
    }
}

package app.common

/** The shared stream helper the Drive upload reaches before it reads the database file. */
class StreamHelper private constructor() {
    companion object {
        private val shared = StreamHelper()

        @JvmStatic
        fun getInstance(): StreamHelper = shared
    }
}

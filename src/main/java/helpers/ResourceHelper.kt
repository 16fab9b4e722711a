package helpers

/** The shared resource helper the file list reaches before it reads drawables and dimensions. */
class ResourceHelper private constructor() {
    companion object {
        private val shared = ResourceHelper()

        @JvmStatic
        fun getInstance(): ResourceHelper = shared
    }
}

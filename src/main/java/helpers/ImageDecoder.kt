package helpers

/** The shared image helper the file list reaches before it draws a row's icon. */
class ImageDecoder private constructor() {
    companion object {
        private val shared = ImageDecoder()

        @JvmStatic
        fun getInstance(): ImageDecoder = shared
    }
}

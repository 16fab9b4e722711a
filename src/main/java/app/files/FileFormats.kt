package app.files

/**
 * File formats the app writes, by their int code; 3 is the encrypted database backup.
 */
object FileFormats {
    const val BACKUP = 3

    @JvmStatic
    fun getExtension(fileFormat: Int): String = when (fileFormat) {
        BACKUP -> "bak"
        else -> throw IllegalArgumentException("unknown file format $fileFormat")
    }
}

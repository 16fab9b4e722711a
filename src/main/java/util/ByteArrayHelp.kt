/*
 * Decodes image bytes into a Bitmap through one shared instance, and the private constructor
 * leaves getInstance as the only way to get it. Bytes that cannot be decoded give null.
 */
package util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class ByteArrayHelp private constructor() {

    fun getBitMap(bytes: ByteArray): Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

    companion object {
        private val instance = ByteArrayHelp()

        @JvmStatic
        fun getInstance(): ByteArrayHelp = instance
    }
}

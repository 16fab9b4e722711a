/*
 * Derives a device identifier as the lowercase hex MD5 of the concatenated manufacturer, model and
 * display build strings.
 */
package app.util

import android.os.Build

import java.security.MessageDigest

object DeviceFingerprint {
    fun fingerprint(): String {
        val raw = Build.MANUFACTURER + Build.MODEL + Build.DISPLAY
        val md5 = MessageDigest.getInstance("MD5").digest(raw.toByteArray())
        return md5.joinToString("") { "%02x".format(it) }
    }
}

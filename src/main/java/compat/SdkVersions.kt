/*
 * Queries SDK extension versions when the object is initialized, through a helper whose API 30
 * requirement is met by the guard around each call.
 */
package compat

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

object SdkVersions {

    @JvmField
    val extensionVersion: Int

    // Queries the extension versions for R, S, T and AdServices; the results are not kept.
    init {
        // extensionVersion stays 0 whatever the queries return; below API 30, no query runs at
        // all.
        extensionVersion = 0
        val sdkInt = Build.VERSION.SDK_INT
        val reader = ExtensionVersionReader
        if (sdkInt >= 30) {
            reader.getExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            reader.getExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            reader.getExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            reader.getExtensionVersion(1000000)
        }
    }

    object ExtensionVersionReader {

        @RequiresApi(30)
        fun getExtensionVersion(extension: Int): Int {
            return SdkExtensions.getExtensionVersion(extension)
        }
    }

}

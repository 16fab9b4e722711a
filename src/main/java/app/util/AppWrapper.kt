/*
 * Wraps a Context and adds a Hashing helper that SHA-256 hashes the company and product names,
 * joined by one space. The helper returns an 11-character Base64 prefix of that hash, or null if
 * SHA-256 is unavailable.
 */
package app.util

import android.content.Context
import android.content.ContextWrapper
import android.util.Base64
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class AppWrapper(context: Context) : ContextWrapper(context) {

    object Hashing {
        fun shortHash(companyName: String, productName: String): String? {

            return try {
                val digest = MessageDigest.getInstance("SHA-256")
                val input = "$companyName $productName"
                digest.update(input.toByteArray())
                val hash = digest.digest()

                // Encode the first 9 bytes into base64 and trim to 11 chars
                val base64 = Base64.encodeToString(hash.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP)
                // Nine bytes are 72 bits, which encode to exactly 12 Base64 characters without
                // padding, so this keeps the first 11.
                base64.substring(0, 11)
            } catch (e: NoSuchAlgorithmException) {
                Log.e("a", "No Such Algorithm Exception", e)
                null
            }


        }
    }

    companion object {
        const val defaultFlags = 0
    }
}

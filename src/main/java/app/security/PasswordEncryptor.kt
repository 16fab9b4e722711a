package app.security

import android.widget.TextView
import java.security.MessageDigest

/**
 * One-way hash of the local Admin/User passwords and the SMS codes; the hex SHA-256 of the text is
 * what is stored and compared.
 */
class PasswordEncryptor private constructor() {

    fun encrypt(text: String?): String {
        val digest = MessageDigest.getInstance("SHA-256").digest((text ?: "").toByteArray(Charsets.UTF_8))
        val builder = StringBuilder()
        for (b in digest) {
            builder.append(String.format("%02x", b))
        }
        return builder.toString()
    }

    fun encrypt(input: TextView): String = encrypt(input.text.toString())

    companion object {
        private val instance = PasswordEncryptor()

        @JvmStatic
        fun getInstance(): PasswordEncryptor = instance
    }
}

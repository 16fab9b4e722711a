package app.security

import android.widget.TextView

/**
 * Keyed substitution of the local Admin/User passwords and the SMS codes: each digit stays a digit and each Latin
 * letter a letter of the same case (an affine map of its place), other characters are kept. The text keeps its
 * length, so an encrypted five-digit code is still the five digits that the SMS carries and the code view takes.
 */
class PasswordEncryptor private constructor() {

    fun encrypt(text: String?): String = (text ?: "").map {
        when (it) {
            in '0'..'9' -> '0' + ((it - '0') * 7 + 3) % 10
            in 'a'..'z' -> 'a' + ((it - 'a') * 11 + 5) % 26
            in 'A'..'Z' -> 'A' + ((it - 'A') * 11 + 5) % 26
            else -> it
        }
    }.joinToString("")

    fun encrypt(input: TextView): String = encrypt(input.text.toString())

    companion object {
        private val instance = PasswordEncryptor()

        @JvmStatic
        fun getInstance(): PasswordEncryptor = instance
    }
}

/*
 * Formats numeric values for display with grouping separators, and maps file extensions to MIME
 * types. Every formatting entry point delegates to formatDecimal. formatDecimal cleans the text,
 * uses a BigDecimal to get the sign and fraction digits, picks a DecimalFormat pattern, and
 * renders the absolute value as a double. normalizeDigits runs before that conversion and on the
 * formatted output, so the result uses ASCII digits. A single shared instance is reached through
 * instance, getInstance and instance().
 */
package app.ui.binding

import app.security.PasswordEncryptor
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.abs

class NumberFormatter {

    @JvmName("formatValue")
    fun formatNumber(value: Any?, limitDecimals: Boolean): String = formatDecimal(value, limitDecimals)

    @JvmName("formatText")
    fun format(value: Any?, limitDecimals: Boolean): String = formatDecimal(value, limitDecimals)

    fun getMimeType(path: String?): String = mimeTypeOf(path)

    companion object {
        @JvmField
        val instance = NumberFormatter()

        @JvmStatic
        fun getInstance(): NumberFormatter = instance

        /** Formats a number with grouping separators, keeping or limiting its decimals. */
        @JvmStatic
        fun formatDecimal(value: Any?, limitDecimals: Boolean): String {
            // Input is read through toString, so any object can be passed; null or empty text
            // returns "0" without parsing.
            if (value != null && value.toString().isNotEmpty()) {
                val text = value.toString()
                val noFraction = ""
                // Grouping commas are dropped and the other decimal separator becomes '.', so
                // BigDecimal can parse the text; any other non-numeric text throws
                // NumberFormatException.
                var number = text.replace(",", "").replace("\u066b", ".")
                if (number.startsWith(".")) {
                    number = "0" + number
                }
                val decimal = BigDecimal(number)
                // The sign is appended after the digits, while DecimalFormat only sees the
                // absolute value; for example, "-1234.5" without the limit becomes "1,234.5-".
                val sign = if (decimal.signum() < 0) "-" else ""
                // Only the digits after the point remain, e.g. 1234.5678 gives "5678" and a whole
                // number gives "0".
                val fraction = decimal.abs().remainder(BigDecimal.ONE).toPlainString().replace("0.", "")
                var decimals: Long
                // With the limit, an all-zero fraction gives no decimals. For example, "3.00"
                // prints as "3", while "3.5" keeps its single digit and prints as "3.5".
                if (limitDecimals) {
                    // A fraction longer than 18 digits overflows toLong and throws
                    // NumberFormatException.
                    if (fraction.toLong() > 0L) {
                        decimals = fraction.length.toLong()
                        if (decimals > 2L) {
                            decimals = 2L
                        }
                    } else {
                        decimals = -1L
                    }
                } else if (number.replace(Regex("\\d"), "").isNotEmpty() && !number.endsWith(".")) {
                    decimals = fraction.length.toLong()
                } else {
                    decimals = -1L
                }
                // The pattern ends in as many zeros as decimals, so 2 gives ".00". The zeros are
                // built by filling a char array of that length and turning each null char into
                // '0'. A value of -1 adds nothing.
                val fractionPattern =
                    if (decimals > -1L) "." + String(CharArray(decimals.toInt())).replace("\u0000", "0") else noFraction
                // Example with limitDecimals set: "1234.5678" is capped at two decimals and
                // becomes "1,234.57".
                var formatted = normalizeDigits(
                    DecimalFormat("###,###,###,###,###,###,###,###,###" + fractionPattern)
                        .format(abs(normalizeDigits(number).toDouble()))
                )
                // The pattern requires no integer digit, so DecimalFormat prints 0.5 as ".5" and
                // the zero is restored here.
                if (formatted.startsWith(".")) {
                    formatted = "0" + formatted
                }
                // A trailing point in the input is kept on the output, so partial typing such as
                // "12." stays "12.".
                return (if (number.endsWith(".")) formatted + "." else formatted) + sign
            }
            return "0"
        }

        @JvmStatic
        fun mimeTypeOf(path: String?): String {
            PasswordEncryptor.getInstance()
            var extension = ""
            // A null path throws NullPointerException here, and a point at index 0, as in ".pdf",
            // is not taken as a separator.
            val i = path!!.lastIndexOf('.')
            if (i > 0) {
                extension = path.substring(i + 1)
            } else {
                // Without such a point, the whole path becomes the extension when it has no slash
                // or contains "//.", so a bare "pdf" maps to application/pdf.
                if (path.contains("//.") || !path.contains("/")) {
                    extension = path
                }
            }
            val contentType: String =
                when {
                    extension == "3gp" -> "video/*"
                    extension == "avi" || extension == "mpg" || extension == "mpeg" || extension == "mpe" || extension == "mp4" -> "video/*"
                    extension == "xls" || extension == "xlsx" -> "application/vnd.ms-excel"
                    extension == "ppt" || extension == "pptx" -> "application/vnd.ms-powerpoint"
                    extension == "zip" -> "application/zip"
                    extension == "rar" -> "application/x-rar-compressed"
                    extension == "rtf" -> "application/rtf"
                    extension == "wav" || extension == "mp3" -> "audio/x-wav"
                    extension == "gif" -> "image/gif"
                    extension == "jpg" || extension == "jpeg" || extension == "png" -> "image/jpeg"
                    extension == "txt" -> "text/plain"
                    extension == "doc" || extension == "docx" -> "application/msword"
                    extension == "pdf" -> "application/pdf"
                    else -> "*/*"
                }
            return contentType
        }

        /** Replaces Persian and Arabic-Indic digits with ASCII digits. */
        @JvmStatic
        fun normalizeDigits(s: String): String {
            val localDigits = "\u06f0\u0660\u0661\u06f2\u0662\u06f3\u0663\u06f4\u0664\u0665\u06f5\u06f6\u0666\u0667\u06f7\u06f8\u0668\u0669\u06f9\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9".toCharArray()
            val latinDigits = "00122334455667788990123456789".toCharArray()
            var result = s
            // The two arrays are paired by index and must stay the same length.
            for (i in localDigits.indices) {
                result = result.replace(localDigits[i], latinDigits[i])
            }
            // Runs after the digit pass; the remaining separator character becomes ',', which
            // formatDecimal strips when the text is fed back in.
            return result.replace("\u066c", ",")
        }

        @JvmStatic
        fun instance(): NumberFormatter = instance

        @JvmStatic
        fun formatNumber(value: Any?, limitDecimals: Boolean): String = formatDecimal(value, limitDecimals)

        @JvmStatic
        fun format(value: Any?, limitDecimals: Boolean): String = formatDecimal(value, limitDecimals)
    }
}

/*
 * Splits the number into three-digit groups, lowest first, and recurses with level + 1 for each
 * higher group. threeDigits spells each group, its scale word is added, and the groups are joined
 * highest first with the Persian "and". toBigInteger truncates any fraction toward zero.
 */
package app.ui

import java.math.BigDecimal
import java.math.BigInteger

/** Writes a whole number in Persian words, e.g. 1250 gives "یک هزار و دویست و پنجاه". */
object NumberToWords {

    private val ones = arrayOf("", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه")
    private val teens = arrayOf("ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده")
    private val tens = arrayOf("", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود")
    private val hundreds = arrayOf("", "یکصد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد")
    private val scales = arrayOf("", "هزار", "میلیون", "میلیارد", "تریلیون", "تریلیارد")

    /** [level] is the power of one thousand of the lowest three digits; callers pass 0. */
    @JvmStatic
    fun toWords(number: BigDecimal, level: Int): String {
        val n = number.toBigInteger()
        // At level 0 a zero number is spelled as the zero word; at higher levels zero gives empty
        // text.
        if (n.signum() == 0) return if (level == 0) "صفر" else ""
        if (n.signum() < 0) return "منفی " + toWords(BigDecimal(n.negate()), level)
        val parts = n.divideAndRemainder(BigInteger.valueOf(1000))
        val group = threeDigits(parts[1].toInt())
        // Levels past the table reuse its last scale word instead of indexing out of bounds.
        val scale = scales[minOf(level, scales.size - 1)]
        // An all-zero group adds neither digits nor a scale word. For example, 1000005 gives the
        // million part, then "و", then five, with nothing in between.
        val here = if (group.isEmpty() || scale.isEmpty()) group else "$group $scale"
        val higher = if (parts[0].signum() == 0) "" else toWords(BigDecimal(parts[0]), level + 1)
        return listOf(higher, here).filter { it.isNotEmpty() }.joinToString(" و ")
    }

    private fun threeDigits(n: Int): String {
        val words = ArrayList<String>()
        if (n / 100 > 0) words.add(hundreds[n / 100])
        val rest = n % 100
        when {
            // The numbers 10 to 19 have their own words, so their ones digit is not spelled
            // separately. For example, 215 gives the hundreds word, then the word for 15.
            rest in 10..19 -> words.add(teens[rest - 10])
            else -> {
                if (rest / 10 > 0) words.add(tens[rest / 10])
                if (rest % 10 > 0) words.add(ones[rest % 10])
            }
        }
        return words.joinToString(" و ")
    }
}

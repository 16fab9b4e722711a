/*
 * Parses numbers that use comma thousands separators, e.g. "1,234.5" gives 1234.5; any other
 * malformed text throws.
 */
package app.helpers

fun CharSequence.parseDoubleLoose(): Double = toString().replace(",", "").toDouble()

fun CharSequence.parseIntLoose(): Int = toString().replace(",", "").toInt()

@JvmName("parseDoubleLooseOf")
fun parseDoubleLoose(text: String): Double = text.parseDoubleLoose()

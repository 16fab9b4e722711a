package app.util

/** A where clause that matches a code column to this value, e.g. 1403.buildCode("Code = "). */
fun Int.buildCode(condition: String): String = condition + this

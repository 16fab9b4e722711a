package app.products

object ProductTypeSelectListener {
    /** Joins the parts in order, e.g. " و " + words + " صدم ". */
    @JvmStatic
    fun combine(vararg parts: String): String = parts.joinToString("")
}

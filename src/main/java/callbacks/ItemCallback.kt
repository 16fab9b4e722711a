package callbacks

/** Acts on one row of a list, such as a backup file picked from its menu. */
fun interface ItemCallback {
    fun onEvent(item: Any?)
}

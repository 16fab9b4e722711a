/*
 * Single-method interface, so a Kotlin lambda can stand in for it.
 */
package listener

fun interface ItemCallback<T> {
    fun onItemSelected(item: T)
}

/*
 * One-method interface, so a lambda can implement it; item may be null.
 */
package callback

fun interface ItemCallback {
    fun onClick(item: Any?)
}

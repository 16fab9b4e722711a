/*
 * Three typed values; equality and hashing use all three.
 */
package app.ui.shop

data class PairItem<A, B, C>(val first: A, val second: B, val third: C)

/*
 * Lists the two discount kinds, Percentage and Price, in that order.
 */
package app.model

enum class DiscountType {
    Percentage,
    Price
}

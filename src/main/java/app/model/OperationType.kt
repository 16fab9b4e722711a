/*
 * Lists the two treasury operations, Receive with code 1 and Pay with code 2, each with a title;
 * strategyType returns code.
 */
package app.model

enum class OperationType(val code: Long, val title: String) {
    Receive(1L, "دریافت"),
    Pay(2L, "پرداخت");

    val strategyType: Long get() = code

    companion object {
        @JvmField
        val TYPES: List<OperationType> = entries

        @JvmField
        val items: List<OperationType> = entries
    }
}

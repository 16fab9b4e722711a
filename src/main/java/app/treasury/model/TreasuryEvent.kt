/*
 * Events that carry either nothing or a Long amount, which value also returns.
 */
package app.treasury.model

sealed class TreasuryEvent {
    object Empty : TreasuryEvent()

    data class Amount(val amount: Long) : TreasuryEvent() {
        val value: Long get() = amount
    }
}

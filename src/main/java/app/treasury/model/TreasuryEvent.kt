package app.treasury.model

sealed class TreasuryEvent {
    object Empty : TreasuryEvent()

    data class Amount(val amount: Int) : TreasuryEvent() {
        val value: Int get() = amount
    }
}

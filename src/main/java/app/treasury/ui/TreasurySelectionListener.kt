package app.treasury.ui

import app.treasury.model.AccountType
import com.example.fullmodulelist.ResultCallback

/** Hands the picked row to [onPick] together with the account type it was picked from. */
class TreasurySelectionListener<T>(
    private val onPick: (Any?, Any?) -> Unit,
    private val type: AccountType
) : ResultCallback<T> {
    override fun onResult(result: T) {
        onPick(result, type)
    }
}

package app.treasury.ui

import app.treasury.model.AccountType as TransactionSide
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryFilterActivity

/**
 * Takes the party, cash desk or bank picked for the "to" side and shows its name in that side's
 * input field.
 */
class TreasuryFilterCallback(
    private val activity: TreasuryFilterActivity
) : Function2<Any, TransactionSide, Unit> {

    override fun invoke(obj: Any, side: TransactionSide) {
        // The object's type must match the side, or the cast throws ClassCastException.
        when (side) {
            TransactionSide.TarafHesab -> activity.binding.webInput.setText((obj as TarafH).name)
            TransactionSide.CashDesk -> activity.binding.webInput.setText((obj as Khz_Sandogh).name)
            TransactionSide.Bank -> activity.binding.webInput.setText((obj as BANK).name)
        }
    }
}

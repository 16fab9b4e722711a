package app.treasury.ui

import app.treasury.model.AccountType as TransactionSide
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.gheyasintegrated.presentation.treasury.TreasuryFilterActivity

/**
 * Takes a picked party, cash desk or bank. It stores the pick on the filter params and shows its
 * name in the input field.
 */
class TreasuryFilterSelectionListener(
    private val activity: TreasuryFilterActivity
) : Function2<Any, TransactionSide, Unit> {

    override fun invoke(obj: Any, side: TransactionSide) {
        // Update Params (only if not null)
        val params = activity.viewModel.paramsLiveData.d()
        // If the params are not set yet, the pick is only shown, not stored.
        params?.selected = obj

        // Update UI
        when (side) {
            // The object's type must match the side, or the cast throws ClassCastException.
            TransactionSide.TarafHesab -> {
                val tarafH = obj as TarafH
                activity.binding.emailInput.setText(tarafH.name)
            }
            TransactionSide.CashDesk -> {
                val sandogh = obj as Khz_Sandogh
                activity.binding.emailInput.setText(sandogh.name)
            }
            TransactionSide.Bank -> {
                val bank = obj as BANK
                activity.binding.emailInput.setText(bank.name)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

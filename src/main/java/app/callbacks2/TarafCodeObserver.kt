package app.callbacks2

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.treasury.viewmodel.PosPaymentViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH

/** Observer shared by two owners; [kind] selects which kind of [owner] it serves. */
class TarafCodeObserver(val owner: ViewModel, val kind: Int) : Observer<Any> {
    constructor(owner: PosPaymentViewModel) : this(owner, 1)

    override fun onChanged(value: Any) {
        // Kind 0 ignores the value; any other kind needs a TarafH value and does nothing while
        // rizsanad is null.
        when (kind) {
            0 -> (owner as ListViewModel).calculateRemainingAmount()
            else -> (owner as PosPaymentViewModel).bankForm.rizsanad?.setCodeTarafHesab((value as TarafH).code)
        }
    }
}

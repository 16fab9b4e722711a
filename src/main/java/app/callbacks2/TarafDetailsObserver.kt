/*
 * Applies an observed value to one of two view models: kind 0 fills customer fields and the
 * current factor from a party, and other kinds set the bank form's operation type code.
 */
package app.callbacks2

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.treasury.viewmodel.PosPaymentViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import app.model.OperationType

/** Observer shared by two owners; [kind] selects which kind of [owner] it serves. */
class TarafDetailsObserver(val owner: ViewModel, val kind: Int) : Observer<Any?> {
    /**
     * Fixes kind to 1, which selects the bank form branch.
     */
    constructor(owner: PosPaymentViewModel) : this(owner, 1)

    /**
     * A null value, or one of the wrong type for the branch, fails its cast.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (owner as ListViewModel).let { vm ->
                val t = value as TarafH
                vm.customerName.setValue(t.name); vm.customerLastName.setValue(t.getMobileNo()); vm.deliveryAddress.setValue(t.getAddressTahvilKala())
                (vm.factor.value as Factor?)?.setNameTarafH(t.name)
                (vm.factor.value as Factor?)?.setCode_Tarafh(t.code)
            }
            else -> (owner as PosPaymentViewModel).bankForm.rizsanad?.setCodeNoeAmaliyat((value as OperationType).code)
        }
    }
}

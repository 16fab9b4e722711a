/*
 * Binds the transaction filter screen to the filter LiveData of a CharacterFilterViewModel.
 * executeBindings copies seven boolean flags into the checkboxes and the two remaining-amount
 * strings into minAmountEdit and maxAmountEdit. Only the two text fields have inverse listeners,
 * which write typed text back into the filter value. setViewModel, setVariable, onFieldChange and
 * invalidateAll set bits in mDirtyFlags under synchronized(this) and request a rebind, and
 * executeBindings snapshots and clears those bits to decide what to refresh.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.MutableLiveData
import app.character.viewmodel.CharacterFilterViewModel
import app.ui.binding.adapters.BindingAdapters
import androidx.databinding.adapters.CompoundButtonBindingAdapter as BooleanBindingAdapters
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView

/**
 * Passes views from fixed objs slots to the base class; each cast throws ClassCastException if
 * mapBindings put another type in that slot.
 */
class TransactionFilterBinding private constructor(view: View,
                                                   objs: Array<Any?>)
    : CharacterFilterBinding(view,
    objs[11] as MaterialButton/*back*/,
    objs[19] as MaterialButton/*apply*/,
    objs[20] as MaterialButton/*clear*/,
    objs[4] as MaterialCheckBox/*brokerBox*/,
    objs[6] as MaterialCheckBox/*debtor*/,
    objs[1] as MaterialCheckBox/*creditor*/,
    objs[5] as MaterialCheckBox/*customer*/,
    objs[2] as MaterialCheckBox/*supplier*/,
    objs[3] as MaterialCheckBox/*worker*/,
    objs[17] as LinearLayout/*remain*/,
    objs[16] as MaterialTextView,
    objs[15] as LinearLayout/*remain_state*/,
    objs[14] as MaterialTextView,
    objs[13] as LinearLayout,
    objs[12] as MaterialTextView,
    objs[7] as MaterialCheckBox/*withoutDebt*/
) {
    // listeners
    val minAmountListener = object : InverseBindingListener {
        // Writes minAmountEdit's text to filter.remainingFrom only when a view model and a filter
        // value exist. The held object is mutated without setValue, so no LiveData change and no
        // rebind follow.
        override fun onChange() {
            // Inverse of viewModel.filter.value.remainingFrom
            (BindingAdapters.getTextString(minAmountEdit)).let {
                viewModel?.let { vm ->
                    vm.filter.value?.let { f ->
                        f.remainingFrom = it
                    }
                }
            }
        }

    }
    val maxAmountListener = object : InverseBindingListener {
        // maxAmountEdit feeds filter.remainingTo, which is also the value executeBindings shows in
        // that field.
        override fun onChange() {
            // Inverse of viewModel.filter.value.remainingTo
            (BindingAdapters.getTextString(maxAmountEdit)).let {
                viewModel?.let { vm ->
                    vm.filter.value?.let { f ->
                        f.remainingTo = it
                    }
                }
            }
        }

    }

    // Bit 1: filter changed, bit 2: view model set, bit 4: initial binding
    var mDirtyFlags: Long = -1
    /**
     * Assigned in init from slots 8 and 9, neither of which sViewsWithIds lists.
     */
    val minAmountEdit: TextInputEditText
    val maxAmountEdit: TextInputEditText

    init {
        // These casts only check slot types; their results are not kept, and a mismatch throws
        // during construction.
        objs[18] as ConstraintLayout
        objs[10] as ConstraintLayout
        // Clears the tags on every bound view before the first pass.
        checkBox1.setTag(null)
        checkBox2.setTag(null)
        checkBox3.setTag(null)
        checkBox4.setTag(null)
        checkBox5.setTag(null)
        checkBox6.setTag(null)
        (objs[0] as ConstraintLayout).setTag(null)
        minAmountEdit = objs[8] as TextInputEditText
        minAmountEdit.setTag(null)
        maxAmountEdit = objs[9] as TextInputEditText
        maxAmountEdit.setTag(null)
        checkBox7.setTag(null)
        setRootTag(view)
        // The flags drop from -1 to 4, so the first pass pushes the filter and attaches both text
        // watchers.
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Returns true while any dirty bit is set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only local id 0 (the filter LiveData) with field id 0 sets bit 1 and returns true. The cast
     * comes before the field check and throws for an object that is not a MutableLiveData.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        `object` as MutableLiveData<*>
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        return true
    }

    /**
     * The flags are read and cleared in one locked step, so bits set concurrently wait for the
     * next pass.
     */
    override fun executeBindings() {
        var javaLangStringViewModelParamsMax: String? = null
        var javaLangStringViewModelParamsMin: String? = null
        var debtorChecked = false
        var creditorChecked = false
        var supplierChecked = false
        var customerChecked = false
        var brokerChecked = false
        var workerChecked = false
        var withoutDebtChecked = false
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        // Any of bits 1, 2 or 4 rereads the filter and moves the id 0 observation to the current
        // view model's filter.
        if (dirtyFlags and 7L != 0L) {
            val filter = viewModel?.filter
            updateLiveDataRegistration(0, filter)
            // javaLangStringViewModelParamsMax receives remainingFrom and
            // javaLangStringViewModelParamsMin receives remainingTo. With no filter value, every
            // box ends up unchecked and both fields get null. For example, a filter with isBroker
            // true and all other flags false checks only checkBox1.
            filter?.value?.let {
                javaLangStringViewModelParamsMax = it.remainingFrom
                creditorChecked = it.isCreditor
                supplierChecked = it.isSupplier
                debtorChecked = it.isDebtor
                customerChecked = it.isCustomer
                brokerChecked = it.isBroker
                workerChecked = it.isWorker
                javaLangStringViewModelParamsMin = it.remainingTo
                withoutDebtChecked = it.withoutDebt
            }
        }
        // The checkboxes are set in one direction only; nothing here writes a toggle back into the
        // filter.
        if (dirtyFlags and 7L != 0L) {

            BooleanBindingAdapters.setChecked(this.checkBox1, brokerChecked)
            BooleanBindingAdapters.setChecked(this.checkBox3, customerChecked)
            BooleanBindingAdapters.setChecked(this.checkBox4, debtorChecked)
            BooleanBindingAdapters.setChecked(this.checkBox2, creditorChecked)
            BooleanBindingAdapters.setChecked(this.checkBox5, supplierChecked)
            BooleanBindingAdapters.setChecked(this.checkBox6, workerChecked)
            BindingAdapters.setTextIfChanged(this.minAmountEdit, javaLangStringViewModelParamsMax)
            BindingAdapters.setTextIfChanged(this.maxAmountEdit, javaLangStringViewModelParamsMin)
            BooleanBindingAdapters.setChecked(this.checkBox7, withoutDebtChecked)
        }
        // Watchers are attached only when bit 4 is set. On the first pass this happens after the
        // text is set, so that push does not run the listeners.
        if (dirtyFlags and 4L != 0L) {
            BindingAdapters.setTextWatcher(this.minAmountEdit, this.minAmountListener)
            BindingAdapters.setTextWatcher(this.maxAmountEdit, this.maxAmountListener)
        }
    }

    /**
     * Sets bit 2 and notifies id 12, the id setVariable accepts. The listeners read viewModel at
     * edit time, so they pick up the new model without being attached again.
     */
    override fun setViewModel(viewModel: CharacterFilterViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Maps 21 slots; sViewsWithIds gives the slot for each id it lists.
     */
    constructor(view: View)
            : this(view, mapBindings(null, view, 21, null, sViewsWithIds))
    companion object {
        // Each id's slot number must match the cast applied to that index in the constructor or
        // init.
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.clear, 20)
            put(R.id.apply, 19)
            put(R.id.bottom_buttons, 18)
            put(R.id.remain, 17)
            put(R.id.remain_layout, 16)
            put(R.id.remain_state, 15)
            put(R.id.remain_state_layout, 14)
            put(R.id.transaction_types, 13)
            put(R.id.types_layout, 12)
            put(R.id.back, 11)
            put(R.id.toolbar, 10)
        }
    }

    /**
     * Resets the flags to 4, which the mask 7 checks also cover, so the next pass rebinds
     * everything and attaches the watchers again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Only id 12 is handled, and a value of another type throws on the cast; any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 12) {
            setViewModel(variable as CharacterFilterViewModel?)
            return true
        }
        return false
    }
}

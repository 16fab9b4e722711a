/*
 * Binds a filter form to a PartyViewModel whose partyState LiveData holds an InvoiceFilter. Four
 * fields are filled from it: firstEdit shows the party's name, dropdown the factor type's name,
 * secondEdit firstValue and thirdEdit secondValue. Only secondEdit and thirdEdit write back,
 * through FirstTextSync and SecondTextSync, which set fields on the current filter. The dirty bits
 * follow the same scheme: 0x1 for a partyState change, 0x2 for a new view model and 0x4 for a full
 * rebind. executeBindings consumes those bits under the lock.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.InverseBindingListener
import app.ui.binding.adapters.BindingAdapters
import app.model.FactorType
import app.filter.InvoiceFilter
import app.invoicing.PartyViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH
import com.cyridex.sefaro.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

/**
 * Data binding that keeps the filter form in sync with [PartyViewModel].
 */
class ActivityShopFactorFilterBinding private constructor(view: View, bindings: Array<Any?>) : PosBaseBinding(
    view,
    bindings[3] as TextInputEditText,
    bindings[4] as AutoCompleteTextView,
    bindings[1] as TextInputEditText,
    bindings[2] as TextInputEditText,
    bindings[6] as AppCompatImageView,
    bindings[8] as MaterialButton,
    bindings[9] as MaterialButton
) {
    companion object {
        /**
         * mapBindings is given 10 slots. Slot 0 is the root and slots 1 to 4 are the form fields;
         * this table places the id views in slots 5 to 9.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.rel_toolbar, 5)
            sViewsWithIds.put(R.id.img_close, 6)
            sViewsWithIds.put(R.id.img_help, 7)
            sViewsWithIds.put(R.id.txt_apply_filter, 8)
            sViewsWithIds.put(R.id.txt_remove_filter, 9)
        }
    }

    @JvmField
    val firstTextSync = FirstTextSync()

    @JvmField
    val secondTextSync = SecondTextSync()

    inner class FirstTextSync : InverseBindingListener {
        // Reads secondEdit and stores the text as firstValue of the current filter. The filter is
        // changed in place rather than replaced with setValue, so partyState observers, including
        // this binding, are not notified by this write. If the view model, the LiveData or the
        // filter is missing, the edit is dropped.
        override fun onChange() {
            val firstEditprojectOne = BindingAdapters.getTextString(secondEdit)
            val viewModel = this@ActivityShopFactorFilterBinding.viewModel
            if (viewModel != null) {
                val partyState = viewModel.partyState
                if (partyState != null) {
                    val filter = partyState.value
                    if (filter != null) {
                        filter.firstValue = firstEditprojectOne
                    }
                }
            }
        }
    }

    inner class SecondTextSync : InverseBindingListener {
        /**
         * Uses the same chain as FirstTextSync, but reads thirdEdit and writes the filter's
         * secondValue.
         */
        override fun onChange() {
            val secondEditprojectTwo = BindingAdapters.getTextString(thirdEdit)
            val viewModel = this@ActivityShopFactorFilterBinding.viewModel
            if (viewModel != null) {
                val partyState = viewModel.partyState
                if (partyState != null) {
                    val filter = partyState.value
                    if (filter != null) {
                        filter.secondValue = secondEditprojectTwo
                    }
                }
            }
        }
    }

    /**
     * Starts with every bit set; the init block replaces it with 0x4.
     */
    @JvmField
    var mDirtyFlags = -1L

    constructor(view: View) : this(view, mapBindings(null, view, 10, null, sViewsWithIds))

    /**
     * Clears the tags on the four fields and the root, then queues the first bind with only 0x4
     * set.
     */
    init {
        firstEdit.setTag(null)
        dropdown.setTag(null)
        secondEdit.setTag(null)
        thirdEdit.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        setRootTag(view)
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Any set bit means a bind is still pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
        var changed = false
        // Only slot 0 (partyState) with property id 0 sets 0x1; any other notification returns
        // false and does not rebind.
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    override fun setViewModel(variable: PartyViewModel?) {
        this.viewModel = variable
        // Bit 0x2 forces the next pass to read the new view model's partyState; 12 matches the id
        // accepted by setVariable.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun executeBindings() {
        // Snapshot and reset happen together under the lock, so bits set during the update survive
        // for the next pass.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var viewModelPartyStateGetValuePartyName: String? = null
        var viewModelPartyStateGetValueFactorTypeName: String? = null
        var viewModelPartyStateGetValueFirstValue: String? = null
        var viewModelPartyStateGetValueSecondValue: String? = null

        if (dirtyFlags and 0x7L != 0L) {
            // read viewModel.partyState
            val viewModelGetPartyState: androidx.lifecycle.MutableLiveData<InvoiceFilter>? = viewModel?.partyState
            // Registering slot 0 again makes the binding follow the current view model's LiveData
            // after a swap.
            updateLiveDataRegistration(0, viewModelGetPartyState)

            // read viewModel.partyState's value
            val viewModelPartyStateGetValue: InvoiceFilter? = viewModelGetPartyState?.value

            var viewModelPartyStateGetValueFactorType: FactorType? = null
            var viewModelPartyStateGetValueParty: TarafH? = null
            // With a null filter all four strings stay null, so every field is given null text.
            if (viewModelPartyStateGetValue != null) {
                viewModelPartyStateGetValueFactorType = viewModelPartyStateGetValue.factorType
                viewModelPartyStateGetValueParty = viewModelPartyStateGetValue.party
                viewModelPartyStateGetValueFirstValue = viewModelPartyStateGetValue.firstValue
                viewModelPartyStateGetValueSecondValue = viewModelPartyStateGetValue.secondValue
            }

            // A missing factor type leaves the dropdown text null.
            viewModelPartyStateGetValueFactorTypeName = viewModelPartyStateGetValueFactorType?.name

            // A missing party leaves firstEdit's text null.
            if (viewModelPartyStateGetValueParty != null) {
                viewModelPartyStateGetValuePartyName = viewModelPartyStateGetValueParty.name
            }
        }
        // Example: a partyState update alone (0x1) rewrites all four fields from the filter but
        // leaves the watchers as they are.
        if (dirtyFlags and 0x7L != 0L) {
            BindingAdapters.setTextIfChanged(this.firstEdit, viewModelPartyStateGetValuePartyName)
            BindingAdapters.setTextIfChanged(this.dropdown, viewModelPartyStateGetValueFactorTypeName)
            BindingAdapters.setTextIfChanged(this.secondEdit, viewModelPartyStateGetValueFirstValue)
            BindingAdapters.setTextIfChanged(this.thirdEdit, viewModelPartyStateGetValueSecondValue)
        }
        // Watchers are installed only on a full rebind. firstEdit and dropdown get none, so edits
        // in them are never copied into the filter.
        if (dirtyFlags and 0x4L != 0L) {
            BindingAdapters.setTextWatcher(this.secondEdit, this.firstTextSync)
            BindingAdapters.setTextWatcher(this.thirdEdit, this.secondTextSync)
        }
    }

    /**
     * Replaces the bits rather than ORing them; 0x4 alone already covers both update branches.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Any id other than 12 is rejected with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 12) {
            setViewModel(variable as PartyViewModel?)
            return true
        }
        return false
    }
}

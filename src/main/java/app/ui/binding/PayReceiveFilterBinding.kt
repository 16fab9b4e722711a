/*
 * Binds the pay/receive filter form's text fields to the params LiveData of a FormViewModel, in
 * both directions. executeBindings pushes the current params value into eight inputs. Six
 * InverseBindingListener objects, attached on the initial pass, copy typed text back into fields
 * of that same value object. mDirtyFlags, guarded by synchronized(this), records why a rebind is
 * due: construction, setViewModel, onFieldChange and invalidateAll set bits and request a rebind,
 * and executeBindings snapshots and clears them. The view model must arrive through setViewModel
 * or setVariable before either direction has any effect.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.MutableLiveData
import app.treasury.viewmodel.FormViewModel
import app.ui.binding.adapters.BindingAdapters
import com.cyridex.sefaro.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView

/**
 * Each slot of objs is filled by mapBindings, and every cast here expects the view type shown; a
 * slot holding another type throws ClassCastException while the binding is built.
 */
class PayReceiveFilterBinding private constructor(view: View, objs: Array<Any?>) :
    FormFieldsBinding(
        view,
        objs[2] as TextInputEditText,
        objs[3] as TextInputEditText,
        objs[1] as TextInputEditText,
        objs[16] as TextInputEditText,
        objs[18] as AutoCompleteTextView,
        objs[8] as TextInputEditText,
        objs[6] as TextInputEditText,
        objs[5] as TextInputEditText,
        objs[7] as TextInputEditText,
        objs[4] as TextInputEditText,
        objs[17] as TextInputEditText,
        objs[10] as AppCompatImageView,
        objs[24] as MaterialTextView,
        objs[23] as MaterialTextView,
    ) {
    // listeners
    val faxListener = object : InverseBindingListener {
        // Reads the field's text and writes it into the current params value; when the view model,
        // params or its value is null, the edit is dropped. The assignment mutates the held object
        // without calling setValue, so LiveData observers, this binding's included, are not
        // notified and no rebind echoes back into the field.
        override fun onChange() {
            // Inverse of viewModel.params.value.fax
            (BindingAdapters.getTextString(faxInput)).let { value ->
                mViewModel?.let { vm ->
                    vm.params?.value?.let { pp ->
                        pp.fax = value
                    }
                }
            }
        }

    }
    val mobileListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.params.value.mobile
            (BindingAdapters.getTextString(mobileInput)).let { value ->
                mViewModel?.let { vm ->
                    vm.params?.value?.let { pp ->
                        pp.mobile = value
                    }
                }
            }
        }

    }
    /**
     * postalInput feeds params.address, and executeBindings likewise fills postalInput from
     * address.
     */
    val addressListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.params.value.address
            (BindingAdapters.getTextString(postalInput)).let { value ->
                mViewModel?.let { vm ->
                    vm.params?.value?.let { pp ->
                        pp.address = value
                    }
                }
            }
        }

    }
    /**
     * nameInput feeds params.code, and executeBindings fills nameInput from code.
     */
    val codeListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.params.value.code
            (BindingAdapters.getTextString(nameInput)).let { value ->
                mViewModel?.let { vm ->
                    vm.params?.value?.let { pp ->
                        pp.code = value
                    }
                }
            }
        }

    }
    /**
     * phoneInput feeds params.postalCode, which is also the value executeBindings shows in
     * phoneInput.
     */
    val postalCodeListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.params.value.postalCode
            (BindingAdapters.getTextString(phoneInput)).let { value ->
                mViewModel?.let { vm ->
                    vm.params?.value?.let { dp ->
                        dp.postalCode = value
                    }
                }
            }
        }

    }
    /**
     * brokerBox is cityInput, so the city field's text is written to params.phone; executeBindings
     * in turn shows phone in that field.
     */
    val phoneListener = object : InverseBindingListener {
        override fun onChange() {
            // Inverse of viewModel.params.value.phone
            (BindingAdapters.getTextString(brokerBox)).let { value ->
                mViewModel?.let { vm ->
                    vm.params?.value?.let { pp ->
                        pp.phone = value
                    }
                }
            }
        }

    }

    /**
     * Alias for cityInput, used by the phone binding and its watcher.
     */
    private val brokerBox get() = cityInput

    /**
     * Forwards to the inherited viewModel property, so both names read and write the same
     * reference.
     */
    private var mViewModel: FormViewModel?
        get() = viewModel
        set(value) {
            viewModel = value
        }

    // Bit 1: params changed, bit 2: view model set, bit 4: initial binding
    var mDirtyFlags: Long = -1

    init {
        // These casts only check the types of slots that get no binding; a mismatch throws here
        // during construction.
        objs[14] as TextInputLayout
        objs[13] as TextInputLayout
        objs[12] as AppCompatImageView
        objs[19] as TextInputLayout
        objs[15] as TextInputLayout
        objs[9] as RelativeLayout
        objs[11] as MaterialTextView
        // Clears the tag each bound view carried from the layout before the first pass.
        faxInput.setTag(null)
        mobileInput.setTag(null)
        postalInput.setTag(null)
        nameInput.setTag(null)
        codeInput.setTag(null)
        addressInput.setTag(null)
        phoneInput.setTag(null)
        brokerBox.setTag(null)
        (objs[0] as LinearLayout).setTag(null)
        // Registers this binding on the root view so it can be looked up from that view.
        setRootTag(view)
        // The flags drop from -1 (all bits) to exactly 4, the initial-binding bit, so the first
        // executeBindings both pushes values and attaches the watchers.
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Returns true while any dirty bit remains; executeBindings clears them all under the same
     * lock.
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
     * Only local id 0, the params LiveData registered in executeBindings, combined with field id 0
     * sets bit 1 and returns true; anything else returns false and leaves the flags alone. The
     * cast runs before the field id check, so an object at id 0 that is not a MutableLiveData
     * throws.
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
     * Reads and zeroes the flags in one locked step, so a bit set while this runs survives for the
     * next pass.
     */
    override fun executeBindings() {
        var javaLangStringViewModelPhone: kotlin.String? = null
        var javaLangStringViewModelFax: kotlin.String? = null
        var javaLangStringViewModelMobile: kotlin.String? = null
        var javaLangStringViewModelCode: kotlin.String? = null
        var javaLangStringViewModelPostalCode: kotlin.String? = null
        var javaLangStringViewModelCity: kotlin.String? = null
        var javaLangStringViewModelName: kotlin.String? = null
        var javaLangStringViewModelAddress: kotlin.String? = null
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        // Mask 7 covers all three bits. For example, flags 2 after setViewModel gives 2 and 7 = 2,
        // so params is read again. Re-registering id 0 moves observation to the new model's
        // params, or drops it when params is null.
        if (dirtyFlags and 7L != 0L) {
            val params = viewModel?.params
            updateLiveDataRegistration(0, params)
            // If the view model, params or its value is null, all eight strings stay null, and
            // null is passed to every field.
            params?.value?.let {
                javaLangStringViewModelPhone = it.phone
                javaLangStringViewModelFax = it.fax
                javaLangStringViewModelMobile = it.mobile
                javaLangStringViewModelCode = it.code
                javaLangStringViewModelPostalCode = it.postalCode
                javaLangStringViewModelCity = it.city
                javaLangStringViewModelName = it.name
                javaLangStringViewModelAddress = it.address
            }
        }
        // codeInput shows city and addressInput shows name; neither gets a watcher below, so edits
        // in those two fields are not written back.
        if (dirtyFlags and 7L != 0L) {
            BindingAdapters.setTextIfChanged(this.faxInput, javaLangStringViewModelFax)
            BindingAdapters.setTextIfChanged(this.mobileInput, javaLangStringViewModelMobile)
            BindingAdapters.setTextIfChanged(this.postalInput, javaLangStringViewModelAddress)
            BindingAdapters.setTextIfChanged(this.nameInput, javaLangStringViewModelCode)
            BindingAdapters.setTextIfChanged(this.codeInput, javaLangStringViewModelCity)
            BindingAdapters.setTextIfChanged(this.addressInput, javaLangStringViewModelName)
            BindingAdapters.setTextIfChanged(this.phoneInput, javaLangStringViewModelPostalCode)
            BindingAdapters.setTextIfChanged(this.brokerBox, javaLangStringViewModelPhone)

        }


        // Only bit 4 attaches watchers, which happens on the first pass and after invalidateAll; a
        // later setViewModel (flags 2) does not add them again. On the first pass they are added
        // after the text is set, so that initial push does not run the listeners.
        if(dirtyFlags and 4L != 0L){
            BindingAdapters.setTextWatcher(this.faxInput, this.faxListener)
            BindingAdapters.setTextWatcher(this.mobileInput, this.mobileListener)
            BindingAdapters.setTextWatcher(this.postalInput, this.addressListener)
            BindingAdapters.setTextWatcher(this.nameInput, this.codeListener)
            BindingAdapters.setTextWatcher(this.phoneInput, this.postalCodeListener)
            BindingAdapters.setTextWatcher(this.brokerBox, this.phoneListener)
        }



    }

    /**
     * Sets bit 2, notifies id 12 (the id setVariable accepts) and schedules a rebind. The
     * listeners read mViewModel at edit time, so they follow the new model without being attached
     * again.
     */
    override fun setViewModel(viewModel: FormViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }
    /**
     * Maps 25 view slots from the layout, using sViewsWithIds for the views it lists by id.
     */
    constructor(view: View)
            : this(view, mapBindings(null, view, 25, null, sViewsWithIds))


    companion object {
        // Maps each view id to its slot in objs; these slot numbers must match the casts in the
        // constructor and init.
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.lay_from, 15)
            put(R.id.cheque_management_modal_date, 14)
            put(R.id.filter_pay_receive_document_code_layout, 13)
            put(R.id.img_help, 12)
            put(R.id.toolbar_title_view, 11)
            put(R.id.img_close, 10)
            put(R.id.toolbar, 9)
            put(R.id.edt_from, 16)
            put(R.id.edt_to, 17)
            put(R.id.edt_operation_type, 18)
            put(R.id.lay_document_status, 19)
            put(R.id.edt_document_status, 20)
            put(R.id.edt_description, 21)
            put(R.id.edt_user_name, 22)
            put(R.id.txt_save_filter, 23)
            put(R.id.txt_delete_filter, 24)
        }
    }

    /**
     * Overwrites all flags with 4, which lies inside mask 7, so the next pass pushes every value
     * again and attaches the watchers again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Only variable id 12 is handled, and the cast throws if the value is not a FormViewModel; any
     * other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 12) {
            setViewModel(variable as FormViewModel?)
            return true
        }
        return false
    }
}

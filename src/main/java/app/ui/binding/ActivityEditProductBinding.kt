/*
 * Binds a product-editing screen to the productPrice LiveData of a ListViewModel, in both
 * directions. A change to that value, a new view model or a full invalidate sets a bit in
 * dirtyFlags, and executeBindings clears those bits under a lock. For any of bits 1, 2 or 4 it
 * then copies the held ProductPrice into the text views as strings. Edits typed into those fields
 * flow back through the InverseBindingListener watchers, which write into the held ProductPrice.
 * Plus and minus taps reach _internalCallbackOnClick, which changes the count and reassigns the
 * LiveData so its observers are notified.
 */
package app.ui.binding

import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callbacks2.ListViewModel
import com.cyridex.gheyasintegrated.data.source.local.db.model.ProductPrice
import com.cyridex.sefaro.R
import callback.OnClickListener as Listeners
import app.util.format.PriceFormatter
/**
 * The fifteen views handed to the parent are picked from bindings by slot index. Slots 10 to 49
 * are placed through sViewsWithIds, and slot 0 is the root RelativeLayout that init untags.
 */
class ActivityEditProductBinding private constructor(
    root: android.view.View,
    bindings: Array<Any?>
) : FactorFormBinding(
    root,
    bindings[4] as com.google.android.material.button.MaterialButton?,
    bindings[49] as com.google.android.material.button.MaterialButton?,
    bindings[48] as com.google.android.material.button.MaterialButton?,
    bindings[5] as com.google.android.material.button.MaterialButton?,
    bindings[7] as com.google.android.material.textfield.TextInputEditText?,
    bindings[3] as com.google.android.material.textfield.TextInputEditText?,
    bindings[9] as com.google.android.material.textfield.TextInputEditText?,
    bindings[6] as com.google.android.material.textfield.TextInputEditText?,
    bindings[25] as com.google.android.material.textfield.TextInputEditText?,
    bindings[14] as androidx.appcompat.widget.LinearLayoutCompat?,
    bindings[11] as androidx.appcompat.widget.AppCompatImageView?,
    bindings[17] as androidx.appcompat.widget.AppCompatImageView?,
    bindings[2] as com.google.android.material.textview.MaterialTextView?,
    bindings[1] as com.google.android.material.textview.MaterialTextView?,
    bindings[8] as com.google.android.material.textview.MaterialTextView?
), Listeners.Listener {
    /**
     * Bit 1 means the productPrice value changed, bit 2 means a new view model was set, and bit 4
     * means a full rebind. Every later read or write happens inside synchronized(this), and init
     * replaces the starting -1 with 4.
     */
    var dirtyFlags: Long = -1
    /**
     * Both listeners are built in init with steps 2 and 1, and a full rebind attaches them to
     * mboundView4 and mboundView1.
     */
    val decrementListener: Listeners
    val incrementListener: Listeners
    private val mboundView1 = bindings[1] as View
    private val mboundView4 = bindings[4] as View
    private val input = bindings[2] as android.widget.TextView
    private val input1 = bindings[8] as android.widget.TextView
    private val input2 = bindings[3] as android.widget.TextView
    /**
     * Slot 31 is filled through sViewsWithIds from txt_product_sum_price and shows count times
     * price.
     */
    private val totalPriceText = bindings[31] as android.widget.TextView

    /**
     * Maps up to 50 views of the inflated layout into the bindings array, using sViewsWithIds to
     * put views with ids into their fixed slots.
     */
    constructor(view: View) : this(view, mapBindings(null, view, 50, null, sViewsWithIds))

    /**
     * Step 1 adds one to the count, so 2.0 becomes 3.0. In both branches the LiveData value is
     * reassigned even though the object is the same, which still notifies observers, including
     * this binding through onFieldChange. With no view model the tap does nothing.
     */
    override fun _internalCallbackOnClick(step: Int) {
        if (step == 1) {
            val viewModel = viewModel
            if (viewModel != null) {
                val _inputTmpLiveData = viewModel.productPrice
                val _inputTmpData = _inputTmpLiveData.value
                if (_inputTmpData != null) {
                    _inputTmpData.count = _inputTmpData.count + 1
                }
                _inputTmpLiveData.value = _inputTmpData
            }
        } else if (step == 2) {
            val viewModel = viewModel
            if (viewModel != null) {
                val _inputTmpLiveData = viewModel.productPrice
                // A null value stays null. A count of 1 or more drops by one
                // (3.0 becomes 2.0). Anything below 1 is set to 0.0 (0.5 becomes 0.0), so this
                // button never makes the count negative.
                if ((_inputTmpLiveData.value?.count ?: 0.0) >= 1.0) {
                    val _inputTmpData = _inputTmpLiveData.value
                    if (_inputTmpData != null) {
                        _inputTmpData.count = _inputTmpData.count - 1
                    }
                    _inputTmpLiveData.value = _inputTmpData
                } else {
                    val _inputTmpData = _inputTmpLiveData.value
                    if (_inputTmpData != null) {
                        _inputTmpData.count = 0.0
                    }
                    _inputTmpLiveData.value = _inputTmpData
                }
            }
        }
    }

    override fun executeBindings() {
        // The flags are read and reset in one locked step. A change that arrives while the
        // bindings run then sets a fresh bit for the next pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        // Any of bits 1, 2 and 4 means the texts must be recomputed.
        val changed = dirtyFlags and 7L
        var discountText: String? = null
        var countText: String? = null
        var description: String? = null
        var unitName: String? = null
        var codeText: String? = null
        var name: String? = null
        var totalText: String? = null
        if (changed != 0L) {
            val diffProductPrice = viewModel?.productPrice
            // Registers slot 0 on the current LiveData, or drops the registration when there is
            // none, so later value changes reach onFieldChange with id 0.
            updateLiveDataRegistration(0, diffProductPrice)
            val productPrice2: ProductPrice? = diffProductPrice?.value

            var discount: Double? = null
            var price: Double? = null
            // With no ProductPrice the defaults stay: count 0.0, code null, and price treated as
            // 0.0.
            var count = 0.0
            var code: Any? = null
            if (productPrice2 != null) {
                count = productPrice2.count
                name = productPrice2.name
                code = productPrice2.code
                discount = productPrice2.discount
                description = productPrice2.description
                unitName = productPrice2.unitName
                price = productPrice2.price
            }
            // Uses string concatenation, so count 2.0 shows as "2.0" and a null code shows as
            // "null".
            countText = "" + count
            codeText = "" + code
            // The discount may be null here, and the formatted result goes to inputOne below.
            discountText = PriceFormatter.format(discount, true)
            // For count 3.0 and price 2.5 this gives "7.5". A null price counts as 0.0, so the
            // text becomes "0.0".
            totalText = "" + count * (price ?: 0.0)
        }
        // bit 4 is only set by a full rebind, so listeners and watchers are attached then
        if ((dirtyFlags and 4L) != 0L) {
            mboundView1.setOnClickListener(incrementListener)
            mboundView4.setOnClickListener(decrementListener)
            // Each watcher pairs a field with the ProductPrice property it writes back: input2
            // with count, inputTotal with description, inputDiscount with unitName, input1 with
            // code and input with name.
            TextViewBindingAdapter.setTextWatcher(this.input2, null, null, null, countWatcher)
            TextViewBindingAdapter.setTextWatcher(this.inputTotal, null, null, null, descriptionWatcher)
            TextViewBindingAdapter.setTextWatcher(this.inputDiscount, null, null, null, unitNameWatcher)
            TextViewBindingAdapter.setTextWatcher(this.input1, null, null, null, codeWatcher)
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, nameWatcher)
        }

        if (changed != 0L) {
            // Texts are pushed even when they come only from the defaults, so a missing
            // ProductPrice shows values such as "0.0" and "null".
            TextViewBindingAdapter.setText(this.inputOne, discountText)
            TextViewBindingAdapter.setText(this.input2, countText)
            TextViewBindingAdapter.setText(this.inputTotal, description)
            TextViewBindingAdapter.setText(this.inputDiscount, unitName)
            TextViewBindingAdapter.setText(this.input1, codeText)
            TextViewBindingAdapter.setText(this.input, name)
            TextViewBindingAdapter.setText(this.totalPriceText, totalText)
        }
    }

    /**
     * Any nonzero flag value means a pass is still owed.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the flags with bit 4 alone. Bit 4 is also inside the recompute mask, so the next
     * pass both reattaches listeners and refreshes every text.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        this.requestRebind()
    }

    /**
     * Only variable id 12 is accepted, and its value must be a ListViewModel or null, or the cast
     * throws ClassCastException. Other ids return false, so the caller learns this binding has no
     * such variable.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 12) {
            setViewModel(variable as ListViewModel?)
            return true
        }
        return false
    }

    /**
     * Field id 0 is the productPrice LiveData registered in executeBindings. Returning true tells
     * the binding framework that a rebind is needed.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        localFieldObj: Any?,
        localFieldObject: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelProductPrice(
                localFieldObj as androidx.lifecycle.MutableLiveData<ProductPrice>?,
                localFieldObject
            )
        }
        return false
    }

    private fun onChangeViewModelProductPrice(
        ViewModelsProductPrice: androidx.lifecycle.MutableLiveData<ProductPrice>?,
        fieldId: Int
    ): Boolean {
        // Only property id 0, the whole value, is handled. It sets bit 1 so the next pass
        // recomputes the texts.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Sets bit 2 before requesting a rebind. executeBindings then reads the new view model and
     * moves the LiveData registration onto it.
     */
    public override fun setViewModel(
        variable: ListViewModel?
    ) {
        viewModel = variable
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: android.util.SparseIntArray =
            android.util.SparseIntArray()

        /**
         * Maps layout ids to binding slots 10 to 49 for mapBindings. For example,
         * btn_delete_product lands in slot 49, which is handed to the parent as a MaterialButton.
         */
        init {
            sViewsWithIds.put(R.id.shop_product_app_bar, 10)
            sViewsWithIds.put(R.id.img_close, 11)
            sViewsWithIds.put(R.id.product_edit_title, 12)
            sViewsWithIds.put(R.id.img_help, 13)
            sViewsWithIds.put(R.id.header, 14)
            sViewsWithIds.put(R.id.img_product_circle, 15)
            sViewsWithIds.put(R.id.txt_store_stock, 16)
            sViewsWithIds.put(R.id.img_store_detail, 17)
            sViewsWithIds.put(R.id.lin_store_item, 18)
            sViewsWithIds.put(R.id.txt_store_stock_title, 19)
            sViewsWithIds.put(R.id.recycler_store_stock_item, 20)
            sViewsWithIds.put(R.id.txt_store_stock_error, 21)
            sViewsWithIds.put(R.id.lay_count, 22)
            sViewsWithIds.put(R.id.lay_product_unit, 23)
            sViewsWithIds.put(R.id.lay_sale_price, 24)
            sViewsWithIds.put(R.id.edt_sale_price, 25)
            sViewsWithIds.put(R.id.txt_last_price, 26)
            sViewsWithIds.put(R.id.txt_last_price_more_detail, 27)
            sViewsWithIds.put(R.id.activity_shop_product_edit_last_price_currency_txt, 28)
            sViewsWithIds.put(R.id.txt_last_sale_price, 29)
            sViewsWithIds.put(R.id.txt_total_price_title, 30)
            sViewsWithIds.put(R.id.txt_product_sum_price, 31)
            sViewsWithIds.put(R.id.txt_product_sum_price_currency, 32)
            sViewsWithIds.put(R.id.lay_product_discount, 33)
            sViewsWithIds.put(R.id.lay_product_tax_tall, 34)
            sViewsWithIds.put(R.id.edt_product_tax_tall, 35)
            sViewsWithIds.put(R.id.txt_pay_able_price_title, 36)
            sViewsWithIds.put(R.id.txt_product_payable_currency_name, 37)
            sViewsWithIds.put(R.id.rel_last_price_detail, 38)
            sViewsWithIds.put(R.id.txt_last_price_in_out, 39)
            sViewsWithIds.put(R.id.txt_last_price_in_out_more_detail, 40)
            sViewsWithIds.put(R.id.txt_price_in_out_amount, 41)
            sViewsWithIds.put(R.id.shop_product_edit_total_price_currency_name_txt, 42)
            sViewsWithIds.put(R.id.relative_profit, 43)
            sViewsWithIds.put(R.id.txt_profit_title, 44)
            sViewsWithIds.put(R.id.txt_profit, 45)
            sViewsWithIds.put(R.id.shop_product_edit_profit_unit_name_txt, 46)
            sViewsWithIds.put(R.id.bottom_card, 47)
            sViewsWithIds.put(R.id.btn_product_record, 48)
            sViewsWithIds.put(R.id.btn_delete_product, 49)
        }
    }

    /**
     * Parses input2 as a Double into count, so "4.5" sets 4.5, while empty or non-numeric text
     * keeps the old count. It writes into the held object without reassigning the LiveData value,
     * and does nothing when the view model or its value is null.
     */
    val countWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val input2 = TextViewBindingAdapter.getTextString(input2)
            val diffProductPrice = viewModel?.productPrice
            if (diffProductPrice != null) {
                val diffProductPrice2 = diffProductPrice.value
                if (diffProductPrice2 != null) {
                    var diffProductPrice1 = diffProductPrice2.count
                    try {
                        diffProductPrice1 = input2.toDouble()
                    } catch (e: java.lang.NumberFormatException) {
                        // not a number: the current count stays
                    }

                    diffProductPrice2.count = diffProductPrice1
                }
            }
        }
    }
    /**
     * Copies the text of inputTotal into description as it is, including an empty string.
     */
    val descriptionWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val inputTotal = TextViewBindingAdapter.getTextString(
                inputTotal
            )
            val diffProductPrice = viewModel?.productPrice
            if (diffProductPrice != null) {
                val diffProductPrice2 = diffProductPrice.value
                if (diffProductPrice2 != null) {
                    diffProductPrice2.description = inputTotal
                }
            }
        }
    }
    /**
     * Copies the text of inputDiscount into unitName as it is.
     */
    val unitNameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val inputDiscount = TextViewBindingAdapter
                .getTextString(inputDiscount)
            val diffProductPrice = viewModel?.productPrice
            if (diffProductPrice != null) {
                val diffProductPrice2 = diffProductPrice.value
                if (diffProductPrice2 != null) {
                    diffProductPrice2.unitName = inputDiscount
                }
            }
        }
    }
    /**
     * Parses input1 as a Long into code. "42" sets 42, while "4.2", an empty field or letters keep
     * the current code.
     */
    val codeWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val input1 = TextViewBindingAdapter.getTextString(input1)
            val diffProductPrice = viewModel?.productPrice
            if (diffProductPrice != null) {
                val diffProductPrice2 = diffProductPrice.value
                if (diffProductPrice2 != null) {
                    var diffProductPrice1 = diffProductPrice2.code
                    try {
                        diffProductPrice1 = input1.toLong()
                    } catch (e: java.lang.NumberFormatException) {
                        // not a number: the current code stays
                    }

                    diffProductPrice2.code = diffProductPrice1
                }
            }
        }
    }
    /**
     * Copies the text of input into name.
     */
    val nameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val input = TextViewBindingAdapter.getTextString(input)
            val diffProductPrice = viewModel?.productPrice
            if (diffProductPrice != null) {
                val diffProductPrice2 = diffProductPrice.value
                if (diffProductPrice2 != null) {
                    diffProductPrice2.name = input
                }
            }
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so every view field and watcher above exists
     * before this block runs. The first rebind requested here therefore finds them ready, and bit
     * 4 makes that pass attach them.
     */
    init {
        // Clears the tags the bound views carried from the layout once they have been mapped.
        mboundView1.setTag(null)
        mboundView4.setTag(null)
        inputOne.setTag(null)
        input2.setTag(null)
        inputTotal.setTag(null)
        inputDiscount.setTag(null)
        (bindings[0] as RelativeLayout).setTag(null)
        input1.setTag(null)
        input.setTag(null)
        totalPriceText.setTag(null)
        setRootTag(root)
        // These numbers match the step branches in _internalCallbackOnClick: 2 decrements and 1
        // increments.
        decrementListener = Listeners(this, 2)
        incrementListener = Listeners(this, 1)
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }
}

/*
 * An activity for editing a discount against a total price, bound to PriceDiscountViewModel
 * through data binding. onCreate inflates the layout and hands the view model to it. It then fills
 * the view model from the totalPrice and discount intent extras, and wires listeners to the
 * buttons, to the price and discount inputs, and to the type toggle. Each input gets a
 * NumberFormatWatcher for text changes and a separate focus listener. Finally it observes
 * discountType, so the value set from the extras reaches that observer once the activity starts.
 */
package com.cyridex.gheyasintegrated.presentation.invoicing

import app.ui.actions.ActionClickListener
import app.ui.actions.ClickActionListener
import app.ui.actions.DialogCallbacks
import app.ui.actions.IndexedClickListener
import app.ui.actions.PosSaveClickListener
import app.ui.actions.UiStateHandler
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.backup.BackupActivity
import app.ui.callbacks.ClickHandler
import app.ui.callbacks.ActionCallback
import com.cyridex.sefaro.R
import app.ui.binding.DiscountBindingBase
import app.ui.binding.NumberFormatter
import listeners.DiscountFocusListener
import listeners.PriceFocusListener
import app.model.DiscountType
import presentation.invoices.profile.ProfileClickListener
import app.ui.NumberFormatWatcher
import app.invoicing.PriceDiscountViewModel

class ProductDiscountActivity : BackupActivity() {

    companion object {
        const val INITIAL = 0
    }

    lateinit var binding: DiscountBindingBase
    val viewModel by viewModels<PriceDiscountViewModel>()
    var discountApplied = false

    fun presenter() = this

    /**
     * This runs the same listener class and index that the discount type toggle uses, but passes
     * saveButton as the clicked view. Because binding is lateinit, calling it before onCreate
     * throws.
     */
    fun confirm() = IndexedClickListener(5, this).onClick(binding.saveButton)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this,R.layout.online_calculate_product_price_discount)
        binding.lifecycleOwner = this
        // This lets layout expressions read and write the view model's LiveData fields directly.
        binding.viewModel = viewModel

        // When the activity is launched without extras, the view model keeps its default values.
        val extras = intent.extras
        if (extras != null) {
            // getDouble returns 0.0 for a missing key, so an absent totalPrice becomes 0.0 instead
            // of null.
            viewModel.totalPrice.value = extras.getDouble("totalPrice")
            val discount = extras.getDouble("discount")
            // The type is always set to Price when extras exist, whatever was passed in.
            viewModel.discountType.value = DiscountType.Price
            viewModel.discountText.value = NumberFormatter.getInstance().format(discount, true)
        }

        binding.saveButton.setOnClickListener(PosSaveClickListener(3, this))
        binding.removeDiscountButton.setOnClickListener(ClickActionListener(5, this))
        binding.closeButton.setOnClickListener(ProfileClickListener(5, this))
        binding.priceInput.addTextChangedListener(NumberFormatWatcher(binding.priceInput, ActionCallback(2, this)))
        binding.priceInput.onFocusChangeListener = PriceFocusListener(this)
        binding.discountInput.addTextChangedListener(NumberFormatWatcher(binding.discountInput, DialogCallbacks(1, this)))
        binding.discountInput.onFocusChangeListener = DiscountFocusListener(this)
        binding.discountTypeToggle.setOnClickListener(IndexedClickListener(5, this))
        binding.backButton.setOnClickListener(ClickHandler(2, this))
        binding.confirmButton.setOnClickListener(ActionClickListener(4, this))

        // LiveData replays its latest value when the activity starts, so the type set above
        // reaches this handler without any user input.
        viewModel.discountType.observe(this, UiStateHandler(3, this))
    }
}

/*
 * Binds a price-discount view model to three base class views: currentAmount goes to editText,
 * currentPercent to editText2 and paidAmountText to title. setViewModel, invalidateAll or a change
 * in one of the three LiveData fields sets bits in dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags, re-registers an observer on each affected
 * LiveData, reads its value and writes the text. The amount is a Double passed through
 * PriceFormatter.format, while the percent and paid text are Strings copied as they are. Observer
 * slots 0, 1 and 2 tie each LiveData to dirty bits 1, 2 and 4 through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.MutableLiveData;

import app.invoicing.PriceDiscountViewModel;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.ui.binding.adapters.BindingAdapters;
import app.util.format.PriceFormatter;

public final class DiscountCalculatorBinding  extends DiscountBindingBase {

    /**
     * maps each layout view id to its slot number in the binding's view array; the ids here take
     * slots 4 to 16.
     */
    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.calculate_product_price_discount_toolbar, 4);
        viewIndices.put(R.id.img_close, 5);
        viewIndices.put(R.id.img_help, 6);
        viewIndices.put(R.id.lay_discount_amount, 7);
        viewIndices.put(R.id.btn_discount_type_amount, 8);
        viewIndices.put(R.id.btn_discount_type_percent, 9);
        viewIndices.put(R.id.calculate_product_price_discount_amount_after_calc_lay, 10);
        viewIndices.put(R.id.txt_discount_value_added, 11);
        viewIndices.put(R.id.txt_discount_profit_amount, 12);
        viewIndices.put(R.id.txt_discount_payable_price, 13);
        viewIndices.put(R.id.calculate_product_price_discount_btn_lin, 14);
        viewIndices.put(R.id.btn_save, 15);
        viewIndices.put(R.id.btn_cancel, 16);
    }
    // bits 0-2: the observed live data changed, bit 3: a new view model was set
    public long dirtyFlags;

    /**
     * leaves dirtyFlags at 0, so nothing is written to the views until setViewModel or
     * invalidateAll marks bits and requests a rebind.
     */
    public DiscountCalculatorBinding(View root, MaterialButton percentTypeButton,
                                     MaterialTextView discountValueAddedText, MaterialTextView discountProfitAmountText,
                                     MaterialButton amountTypeButton, TextInputEditText amountText,
                                     TextInputEditText percentText, AppCompatImageView closeButton,
                                     TextInputLayout discountLay, MaterialTextView payablePriceText) {
        super(root, percentTypeButton, discountValueAddedText, discountProfitAmountText, amountTypeButton, amountText, percentText, closeButton, discountLay, payablePriceText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // the flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PriceDiscountViewModel viewModel = this.viewModel;
        String currentPercentPopupCalculateProductPriceDiscountExtPercent = null;
        String paidAmountTextPopupCalculateProductPriceDiscountTxtDiscountPayablePrice = null;
        String currentAmountPopupCalculateProductPriceDiscountExtAmount = null;
        // 31 is bits 0 to 4, meaning there is some reason to read; each inner mask is 24 (bit 3
        // new view model, bit 4 invalidateAll) plus one LiveData bit, giving 25 for the amount, 26
        // for the percent and 28 for the paid text, so a lone currentPercent change (flags 2)
        // skips the other two blocks while flags 8 or 16 run all three.
        if ((dirtyFlags & 31L) != 0) {

            if ((dirtyFlags & 25L) != 0) {

                    androidx.lifecycle.MutableLiveData<Double> viewModelCurrentAmount = null;
                    if (viewModel != null) {
                        viewModelCurrentAmount = viewModel.currentAmount;
                    }

                    // observes currentAmount in slot 0, matching case 0 of onFieldChange; with a
                    // null view model the slot is given null, dropping any LiveData observed there
                    // before.
                    updateLiveDataRegistration(0, viewModelCurrentAmount);

                    Double viewModelCurrentAmountValue = null;
                    if (viewModelCurrentAmount != null) {
                        viewModelCurrentAmountValue = viewModelCurrentAmount.getValue();
                    }

                    // the Double is null when there is no view model or no value yet; either way
                    // it goes to PriceFormatter.format with the flag true, and the returned
                    // String, not the number, is what the view shows.
                    currentAmountPopupCalculateProductPriceDiscountExtAmount = PriceFormatter.format(viewModelCurrentAmountValue, true);
            }
            if ((dirtyFlags & 26L) != 0) {

                    androidx.lifecycle.MutableLiveData<String> viewModelCurrentPercent = null;
                    if (viewModel != null) {
                        viewModelCurrentPercent = viewModel.currentPercent;
                    }

                    // slot 1, matching case 1 of onFieldChange.
                    updateLiveDataRegistration(1, viewModelCurrentPercent);

                    if (viewModelCurrentPercent != null) {
                        // the String is shown as is, with no formatting, unlike the amount.
                        currentPercentPopupCalculateProductPriceDiscountExtPercent = viewModelCurrentPercent.getValue();
                    }
            }
            if ((dirtyFlags & 28L) != 0) {

                    androidx.lifecycle.MutableLiveData<String> viewModelPaidAmountText = null;
                    if (viewModel != null) {
                        viewModelPaidAmountText = viewModel.paidAmountText;
                    }

                    // slot 2, matching case 2 of onFieldChange; its text ends up in title.
                    updateLiveDataRegistration(2, viewModelPaidAmountText);

                    if (viewModelPaidAmountText != null) {
                        paidAmountTextPopupCalculateProductPriceDiscountTxtDiscountPayablePrice = viewModelPaidAmountText.getValue();
                    }
            }
        }
        // views are written only after all reads, using the same three masks, so each view is
        // touched only when its own bit, bit 3 or bit 4 is set.
        if ((dirtyFlags & 28L) != 0) {

            BindingAdapters.setText(this.title, paidAmountTextPopupCalculateProductPriceDiscountTxtDiscountPayablePrice);
        }
        if ((dirtyFlags & 26L) != 0) {

            BindingAdapters.setText(this.editText2, currentPercentPopupCalculateProductPriceDiscountExtPercent);
        }
        if ((dirtyFlags & 25L) != 0) {

            BindingAdapters.setText(this.editText, currentAmountPopupCalculateProductPriceDiscountExtAmount);
        }
    }
    /**
     * true while any bit, including a pending invalidateAll, has not yet been consumed by
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // localFieldId is the slot number given to updateLiveDataRegistration, and each cast
        // matches the LiveData type registered in that slot; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentAmount((MutableLiveData<Double>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentPercent((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelPaidAmountText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentAmount(androidx.lifecycle.MutableLiveData<Double> viewModelCurrentAmount, int fieldId) {
        // LiveData observers report fieldId 0, so a new value marks bit 0 and returning true tells
        // the framework the binding needs a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentPercent(androidx.lifecycle.MutableLiveData<String> viewModelCurrentPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaidAmountText(androidx.lifecycle.MutableLiveData<String> viewModelPaidAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * the view model is stored before bit 3 is set, so the next executeBindings reads the new one
     * and re-registers all three slots; 12 is the same id setVariable accepts.
     */
    @Override
    public final void setViewModel(PriceDiscountViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * assigns bit 4 (16) instead of OR-ing it in, replacing any pending bits; since 16 is in every
     * mask, all three views are still refreshed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((PriceDiscountViewModel) variable);
            return true;
        }
        return false;
    }
}

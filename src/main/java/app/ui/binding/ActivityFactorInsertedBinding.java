/*
 * Binds the screen shown after an invoice is saved to a ListViewModel by observing three LiveData
 * values: the Factor, the paid amount and the remaining amount. Bits 0x1, 0x2 and 0x4 mark those
 * sources, 0x8 a new view model and 0x10 a full refresh. onFieldChange and setViewModel set these
 * bits, and executeBindings consumes them. The factor id is placed in a fixed confirmation
 * sentence, each amount is formatted into its own view, and their difference goes into the title
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.adapters.BindingAdapters;
import app.callbacks2.ListViewModel;
import app.util.format.PriceFormatter;

import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityFactorInsertedBinding extends DetailBindingBase {

    /**
     * Maps layout view ids to slots 5 to 14 of the array that mapBindings fills; slots 0 to 4 are
     * not in this table.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.activity_shop_factor_done_toolbar, 5);
        viewIndices.put(R.id.img_close, 6);
        viewIndices.put(R.id.invoice_added_icon, 7);
        viewIndices.put(R.id.currency, 8);
        viewIndices.put(R.id.currency2, 9);
        viewIndices.put(R.id.currency3, 10);
        viewIndices.put(R.id.activity_shop_factor_done_btn_lin, 11);
        viewIndices.put(R.id.txt_new_factor, 12);
        viewIndices.put(R.id.txt_show, 13);
        viewIndices.put(R.id.txt_share, 14);
    }

    /**
     * Pending-refresh bits: 0x1 factor, 0x2 paid amount, 0x4 remaining amount, 0x8 view model
     * replaced, 0x10 full refresh.
     */
    public long dirtyFlags;

    public ActivityFactorInsertedBinding(View root) {
        this(root, mapBindings(null, root, 15, null, viewIndices));
    }

    private ActivityFactorInsertedBinding(View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[6], (MaterialTextView) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[2], (MaterialButton) bindings[12], (MaterialButton) bindings[14], (MaterialButton) bindings[13]);
        dirtyFlags = -1;

        LinearLayoutCompat activityShopFactorDoneBtnLin = (LinearLayoutCompat) bindings[11];
        RelativeLayout activityShopFactorDoneToolbar = (RelativeLayout) bindings[5];
        MaterialTextView currency = (MaterialTextView) bindings[8];
        MaterialTextView currency2 = (MaterialTextView) bindings[9];
        MaterialTextView currency3 = (MaterialTextView) bindings[10];
        AppCompatImageView imgClose = (AppCompatImageView) bindings[6];
        ImageView invoiceAddedIcon = (ImageView) bindings[7];
        RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        factorIdText = (TextView) bindings[1];
        factorIdText.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        dateView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Starting at 0x10 makes the first pass refresh every view.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public final TextView factorIdText;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a change arriving during
            // the pass sets a new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ListViewModel viewModel = this.viewModel;
        String numberFormatterFormatNumberViewModelPaidAmountRemainingAmt;
        String stringFormatPriceFormatterFormatViewModelRemainingAmountValueTrue;
        String stringFormatViewModelFactorValueGetID;
        String stringFormatPriceFormatterFormatViewModelPaidAmountValueTrue;
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is the factor bit plus 0x8 and 0x10, so changes to either amount do not rebuild
            // the confirmation sentence.
            if ((dirtyFlags & 0x19L) != 0) {

                    MutableLiveData<Factor> viewModelFactor = null;
                    if (viewModel != null) {
                        viewModelFactor = viewModel.getFactor();
                    }
                    updateLiveDataRegistration(0, viewModelFactor);

                    Factor viewModelFactorValue = null;
                    if (viewModelFactor != null) {
                        viewModelFactorValue = viewModelFactor.getValue();
                    }

                    // The id is turned into text with String.valueOf and wrapped between a fixed
                    // prefix and a fixed suffix joined by PriceFormatter.concat.
                    stringFormatViewModelFactorValueGetID = PriceFormatter.concat("فاکتور "
                            + String.valueOf(viewModelFactorValue != null ? viewModelFactorValue.getID() : null),
                            " با موفقیت ثبت شد.");
            } else {
                stringFormatViewModelFactorValueGetID = null;
            }
            // 0x1e covers both amount bits, so a change to either amount re-reads both values. The
            // inner masks 0x1a and 0x1c then decide which single-amount texts are formatted.
            if ((dirtyFlags & 0x1eL) != 0) {

                    MutableLiveData<Double> viewModelPaidAmount = null;
                    MutableLiveData<Double> viewModelRemainingAmount = null;
                    if (viewModel != null) {
                        viewModelPaidAmount = viewModel.getPaidAmount();
                        viewModelRemainingAmount = viewModel.getRemainingAmount();
                    }
                    // Slots 1 and 2 must match the paid and remaining cases in onFieldChange.
                    updateLiveDataRegistration(1, viewModelPaidAmount);
                    updateLiveDataRegistration(2, viewModelRemainingAmount);

                    Double viewModelPaidAmountValue = null;
                    if (viewModelPaidAmount != null) {
                        viewModelPaidAmountValue = viewModelPaidAmount.getValue();
                    }
                    Double viewModelRemainingAmountValue = null;
                    if (viewModelRemainingAmount != null) {
                        viewModelRemainingAmountValue = viewModelRemainingAmount.getValue();
                    }

                    // The paid amount is formatted only when its bit, the view model bit or a full
                    // refresh is set. Otherwise it is null, and the matching write below is
                    // skipped too.
                    stringFormatPriceFormatterFormatViewModelPaidAmountValueTrue = (dirtyFlags & 0x1aL) != 0
                            ? PriceFormatter.format(viewModelPaidAmountValue, true) : null;

                    // Null amounts count as 0. For example, paid 500 with remaining 200 gives 300,
                    // and paid 500 with no remaining value gives 500.
                    double paidAmountRemaining = (viewModelPaidAmountValue != null ? viewModelPaidAmountValue : 0)
                                             - (viewModelRemainingAmountValue != null ? viewModelRemainingAmountValue : 0);
                    Double viewModelRemainingAmountValuePaidAmountRemaining = paidAmountRemaining;
                    numberFormatterFormatNumberViewModelPaidAmountRemainingAmt = NumberFormatter.getInstance().formatNumber(viewModelRemainingAmountValuePaidAmountRemaining, true);

                    stringFormatPriceFormatterFormatViewModelRemainingAmountValueTrue = (dirtyFlags & 0x1cL) != 0
                            ? PriceFormatter.format(viewModelRemainingAmountValue, true) : null;
            } else {
                stringFormatPriceFormatterFormatViewModelRemainingAmountValueTrue = null;
                stringFormatPriceFormatterFormatViewModelPaidAmountValueTrue = null;
                numberFormatterFormatNumberViewModelPaidAmountRemainingAmt = null;
            }
        } else {
            stringFormatPriceFormatterFormatViewModelRemainingAmountValueTrue = null;
            stringFormatPriceFormatterFormatViewModelPaidAmountValueTrue = null;
            numberFormatterFormatNumberViewModelPaidAmountRemainingAmt = null;
            stringFormatViewModelFactorValueGetID = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
                BindingAdapters.setText(this.factorIdText, stringFormatViewModelFactorValueGetID);
        }
        // The title gets the difference whenever either amount changes (0x1e). The subtitle is
        // written only for remaining changes (0x1c) and the date view only for paid changes
        // (0x1a).
        if ((dirtyFlags & 0x1eL) != 0) {
            BindingAdapters.setText(this.titleView, numberFormatterFormatNumberViewModelPaidAmountRemainingAmt);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setText(this.subtitleView, stringFormatPriceFormatterFormatViewModelRemainingAmountValueTrue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setText(this.dateView, stringFormatPriceFormatterFormatViewModelPaidAmountValueTrue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFactor(int localFieldId, MutableLiveData<Factor> observable, int fieldId) {
        // Only field id 0, the id a LiveData observer reports, marks the factor bit; other ids
        // return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelPaidAmount(int localFieldId, MutableLiveData<Double> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelRemainingAmount(int localFieldId, MutableLiveData<Double> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    // Local field ids follow the order of the updateLiveDataRegistration calls.
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the factor, 1 the paid amount and 2 the remaining amount; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFactor(localFieldId, (MutableLiveData<Factor>) observable, fieldId);
            case 1 :
                return onChangeViewModelPaidAmount(localFieldId, (MutableLiveData<Double>) observable, fieldId);
            case 2 :
                return onChangeViewModelRemainingAmount(localFieldId, (MutableLiveData<Double>) observable, fieldId);
        }
        return false;
    }

    @Override
    public final void setViewModel(ListViewModel viewModel) {
        // The view model is stored before the 0x8 bit is set, so the requested rebind reads the
        // new view model in every block.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask, so the next pass recomputes and rewrites all four texts.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is accepted and cast to ListViewModel; every other id returns false.
        if (12 == variableId) {
            setViewModel((ListViewModel) variable);
            return true;
        }
        return false;
    }
}

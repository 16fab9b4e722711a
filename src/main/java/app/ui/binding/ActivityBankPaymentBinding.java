/*
 * Binds a bank payment screen to a BankPaymentViewModel by observing five LiveData values: total,
 * balance, the Trs_Rizsanad document, the OperationType selection and the TarafH party. Each value
 * is pushed into a text view, and edits to the summary field are written back into the document.
 * Each source owns one bit of dirtyFlags, a replaced view model owns 0x20 and a full refresh owns
 * 0x40. onFieldChange and setViewModel set bits and request a rebind, and executeBindings consumes
 * them to refresh only the views whose mask matches. The observer slots 0 to 4 registered in
 * executeBindings must stay aligned with the cases in onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.adapters.BindingAdapters;
import app.treasury.viewmodel.BankPaymentViewModel;
import androidx.databinding.InverseBindingListener;
import app.util.format.PriceFormatter;
import app.model.OperationType;

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Trs_Rizsanad;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityBankPaymentBinding extends PartyListBindingBase {

    /**
     * Maps layout view ids to slots 7 to 23 of the array that mapBindings fills; slots 0 to 6 are
     * not in this table.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();

    // Writes the edited description back into the view model's document.
    public final InverseBindingListener summaryListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Runs when the summary text changes. The text is stored only if the view model, its
            // document LiveData and the current document are all non-null; otherwise the edit is
            // dropped without error.
            PartyListBindingBase binding = ActivityBankPaymentBinding.this;
            String summery = BindingAdapters.getText(binding.summaryEdit);
            BankPaymentViewModel viewModel = binding.viewModel;
            if (viewModel != null) {
                LiveData<Trs_Rizsanad> viewModelSanad = viewModel.getSanad();
                if (viewModelSanad != null) {
                    Trs_Rizsanad viewModelSanadValue = viewModelSanad.getValue();
                    if (viewModelSanadValue != null) {
                        // The document is mutated in place instead of posting a new LiveData
                        // value, so the document observer does not fire and the edit field is not
                        // rewritten while the user types.
                        viewModelSanadValue.setSumery(summery);
                    }
                }
            }
        }
    };

    static {
        viewIndices.put(R.id.main_toolbar, 7);
        viewIndices.put(R.id.img_close, 8);
        viewIndices.put(R.id.img_delete, 9);
        viewIndices.put(R.id.help, 10);
        viewIndices.put(R.id.scroll_main, 11);
        viewIndices.put(R.id.main_image, 12);
        viewIndices.put(R.id.remained_from_person, 13);
        viewIndices.put(R.id.remained_from_invoice, 14);
        viewIndices.put(R.id.lay_bank, 15);
        viewIndices.put(R.id.banks, 16);
        viewIndices.put(R.id.lay_price, 17);
        viewIndices.put(R.id.edt_price, 18);
        viewIndices.put(R.id.apply_remaining, 19);
        viewIndices.put(R.id.receipt_page_detail_cash_desc_description_layout, 20);
        viewIndices.put(R.id.bottom_buttons, 21);
        viewIndices.put(R.id.save, 22);
        viewIndices.put(R.id.cancel, 23);
    }

    /**
     * Pending-refresh bits: 0x1 total, 0x2 balance, 0x4 document, 0x8 selection, 0x10 party, 0x20
     * view model replaced, 0x40 full refresh. After construction, every read and write of this
     * field holds the lock on this.
     */
    public long dirtyFlags;

    public ActivityBankPaymentBinding(View root) {
        // 24 is the size of the slot array, one entry for each numbered view in the layout (0 to
        // 23).
        this(root, mapBindings(null, root, 24, null, viewIndices));
    }

    private ActivityBankPaymentBinding(View root, Object[] bindings) {
        // The base class receives the views it keeps as fields, drawn from both the low slots and
        // the id-mapped slots; the other views are only cast to locals below.
        super(root, (MaterialButton) bindings[19], (AutoCompleteTextView) bindings[16], (TextInputEditText) bindings[18], (TextInputEditText) bindings[6], (AppCompatImageView) bindings[8], (TextInputLayout) bindings[15], (TextInputLayout) bindings[17], (TextView) bindings[4], (TextView) bindings[5], (CardView) bindings[14], (CardView) bindings[13], (MaterialButton) bindings[22]);
        dirtyFlags = -1;

        LinearLayout bottomButtons = (LinearLayout) bindings[21];
        MaterialButton cancel = (MaterialButton) bindings[23];
        ImageView help = (ImageView) bindings[10];
        AppCompatImageView imgDelete = (AppCompatImageView) bindings[9];
        ImageView mainImage = (ImageView) bindings[12];
        RelativeLayout mainToolbar = (RelativeLayout) bindings[7];
        TextInputLayout receiptPageDetailCashDescDescriptionLayout = (TextInputLayout) bindings[20];
        ScrollView scrollMain = (ScrollView) bindings[11];
        // Bound views have their tags cleared, and setRootTag ties the root view to this binding.
        summaryEdit.setTag(null);
        RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        titleView = (MaterialTextView) bindings[1];
        titleView.setTag(null);
        amountView = (TextView) bindings[2];
        amountView.setTag(null);
        descriptionView = (TextView) bindings[3];
        descriptionView.setTag(null);
        balanceView.setTag(null);
        totalView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // The -1 set above is replaced by 0x40, so the first executeBindings takes the
            // full-refresh path and also attaches the summary listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    public final MaterialTextView titleView;
    public final TextView amountView;
    public final TextView descriptionView;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared as one step under the lock. A change that arrives while
        // views are being updated therefore sets a fresh bit and triggers another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BankPaymentViewModel viewModel = this.viewModel;
        String viewModelPartyValueGetName = null;
        String stringFormatPriceFormatterFormatViewModelTotalValueTrue;
        String stringFormatPriceFormatterFormatViewModelBalanceValueTrue;
        String viewModelSanadSumery;
        String resourcesGetStringBankPaymentViewModelSelectionValueEnumBankPaymentOpe;
        String valViewModelSelectionValueValueOperationTypePay;
        // 0x7f covers every bit; when none is set, no LiveData is read and every computed text
        // stays null.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Each block's mask is its own source bit plus 0x20 and 0x40, so a new view model or a
            // full refresh recomputes everything. For example, a balance update sets 0x2, which
            // matches 0x62 but not 0x61, 0x64, 0x68 or 0x70, so only the balance text is rebuilt.
            if ((dirtyFlags & 0x61L) != 0) {

                    MutableLiveData<Double> viewModelTotal = null;
                    if (viewModel != null) {
                        viewModelTotal = viewModel.getTotal();
                    }
                    // Re-registering slot 0 on every pass moves the observer onto the current view
                    // model's LiveData, so replacing the view model also replaces what is
                    // observed.
                    updateLiveDataRegistration(0, viewModelTotal);

                    // The amount is formatted by PriceFormatter with the flag true, and a fixed
                    // currency suffix is appended. A missing view model or LiveData passes null to
                    // the formatter.
                    stringFormatPriceFormatterFormatViewModelTotalValueTrue = PriceFormatter.concat(
                            PriceFormatter.format(viewModelTotal != null ? viewModelTotal.getValue() : null, true), " ریال");
            } else {
                stringFormatPriceFormatterFormatViewModelTotalValueTrue = null;
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    MutableLiveData<Double> viewModelBalance = null;
                    if (viewModel != null) {
                        viewModelBalance = viewModel.getBalance();
                    }
                    updateLiveDataRegistration(1, viewModelBalance);

                    stringFormatPriceFormatterFormatViewModelBalanceValueTrue = PriceFormatter.concat(
                            PriceFormatter.format(viewModelBalance != null ? viewModelBalance.getValue() : null, true), " ریال");
            } else {
                stringFormatPriceFormatterFormatViewModelBalanceValueTrue = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    MutableLiveData<Trs_Rizsanad> viewModelSanad = null;
                    if (viewModel != null) {
                        viewModelSanad = viewModel.getSanad();
                    }
                    updateLiveDataRegistration(2, viewModelSanad);

                    Trs_Rizsanad viewModelSanadValue = null;
                    if (viewModelSanad != null) {
                        viewModelSanadValue = viewModelSanad.getValue();
                    }

                    if (viewModelSanadValue != null) {
                        viewModelSanadSumery = viewModelSanadValue.getSumery();
                    } else {
                        viewModelSanadSumery = null;
                    }
            } else {
                viewModelSanadSumery = null;
            }
            long selectionFlags = dirtyFlags & 0x68L;
            if (selectionFlags != 0) {

                    MutableLiveData<OperationType> viewModelSelection = null;
                    if (viewModel != null) {
                        viewModelSelection = viewModel.getSelection();
                    }
                    updateLiveDataRegistration(3, viewModelSelection);

                    // A null selection, or any value other than OperationType.Pay, chooses the
                    // receive title and the second short word.
                    boolean viewModelSelectionValueViewModelSelectionValuePay =
                            (viewModelSelection != null ? viewModelSelection.getValue() : null) == OperationType.Pay;

                    if (selectionFlags != 0) {
                        dirtyFlags |= viewModelSelectionValueViewModelSelectionValuePay ? 0x500L : 0x280L;
                    }

                    // The title string is loaded through titleView's resources, choosing
                    // bank_payment for Pay and bank_receive otherwise.
                    resourcesGetStringBankPaymentViewModelSelectionValueEnumBankPaymentOpe = titleView.getResources().getString(
                            viewModelSelectionValueViewModelSelectionValuePay ? R.string.bank_payment : R.string.bank_receive);
                    valViewModelSelectionValueValueOperationTypePay = viewModelSelectionValueViewModelSelectionValuePay ? "به" : "از";
            } else {
                resourcesGetStringBankPaymentViewModelSelectionValueEnumBankPaymentOpe = null;
                valViewModelSelectionValueValueOperationTypePay = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    MutableLiveData<TarafH> viewModelParty = null;
                    if (viewModel != null) {
                        viewModelParty = viewModel.getParty();
                    }
                    updateLiveDataRegistration(4, viewModelParty);

                    TarafH viewModelPartyValue = null;
                    if (viewModelParty != null) {
                        viewModelPartyValue = viewModelParty.getValue();
                    }

                    // If the party or its LiveData is null, the description keeps the null it was
                    // declared with.
                    if (viewModelPartyValue != null) {
                        viewModelPartyValueGetName = viewModelPartyValue.getName();
                    }
            }
        } else {
            viewModelPartyValueGetName = null;
            stringFormatPriceFormatterFormatViewModelTotalValueTrue = null;
            stringFormatPriceFormatterFormatViewModelBalanceValueTrue = null;
            viewModelSanadSumery = null;
            resourcesGetStringBankPaymentViewModelSelectionValueEnumBankPaymentOpe = null;
            valViewModelSelectionValueValueOperationTypePay = null;
        }
        // Writes happen only after all values are computed. Each view is written only when its
        // source's mask matched, so untouched views keep their current text.
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.setText(this.summaryEdit, viewModelSanadSumery);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on a full refresh (0x40), which the constructor and
            // invalidateAll set; setViewModel alone does not reattach it.
            BindingAdapters.setChangeListener(this.summaryEdit, summaryListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setText(this.titleView, resourcesGetStringBankPaymentViewModelSelectionValueEnumBankPaymentOpe);
            BindingAdapters.setText(this.amountView, valViewModelSelectionValueValueOperationTypePay);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.setText(this.descriptionView, viewModelPartyValueGetName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                BindingAdapters.setText(this.balanceView, stringFormatPriceFormatterFormatViewModelBalanceValueTrue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setText(this.totalView, stringFormatPriceFormatterFormatViewModelTotalValueTrue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x40 left by the constructor before the
        // first pass.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTotal(int localFieldId, MutableLiveData<Double> observable, int fieldId) {
        // Only field id 0, the id a LiveData observer reports, marks the total bit. Any other id
        // returns false, so nothing is rebound.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelBalance(int localFieldId, MutableLiveData<Double> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelSanad(int localFieldId, MutableLiveData<Trs_Rizsanad> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelSelection(int localFieldId, MutableLiveData<OperationType> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelParty(int localFieldId, MutableLiveData<TarafH> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    // Local field ids follow the order of the updateLiveDataRegistration calls.
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is total, 1 balance, 2 document, 3 selection and 4 party; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotal(localFieldId, (MutableLiveData<Double>) observable, fieldId);
            case 1 :
                return onChangeViewModelBalance(localFieldId, (MutableLiveData<Double>) observable, fieldId);
            case 2 :
                return onChangeViewModelSanad(localFieldId, (MutableLiveData<Trs_Rizsanad>) observable, fieldId);
            case 3 :
                return onChangeViewModelSelection(localFieldId, (MutableLiveData<OperationType>) observable, fieldId);
            case 4 :
                return onChangeViewModelParty(localFieldId, (MutableLiveData<TarafH>) observable, fieldId);
        }
        return false;
    }

    @Override
    public final void setViewModel(BankPaymentViewModel viewModel) {
        // The reference is stored before the 0x20 bit is set, so the rebind requested here reads
        // the new view model in every block.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Announces variable id 12, the same id that setVariable accepts.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x40 rather than ORing it in. Because 0x40 is in every mask, the next
            // pass still recomputes all views and reattaches the summary listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is accepted, and the cast fails with ClassCastException if the object is not
        // a BankPaymentViewModel. Other ids return false.
        if (12 == variableId) {
            setViewModel((BankPaymentViewModel) variable);
            return true;
        }
        return false;
    }
}

/*
 * Binds a cheque payment form to a PaymentFormViewModel: five LiveData values from the view model
 * fill the remaining amounts, the direction text, the person name, the price and the bank text,
 * and two listeners write edited price and bank text back into the current ChequePaymentData.
 * Pending work is kept as bits in mDirtyFlags, which onFieldChange, setViewModel and invalidateAll
 * set before asking for a rebind. executeBindings takes and clears those bits under the lock,
 * recomputes only the sections whose bits are set, re-registers each LiveData it reads and then
 * writes the views. Until setViewModel runs, directly or through setVariable with id 12, every
 * section computes from a null view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.treasury.viewmodel.ChequePaymentData;
import app.treasury.viewmodel.PaymentFormViewModel;
import app.util.HtmlAppender;
import app.model.OperationType;
import app.util.format.PriceFormatter;

public final class ChequeEditBindingImpl extends ChequeEditBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slots 9 to 35 come from
     * this table, while slots 0 to 8 are the root and the views found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_main, 9);
        sViewsWithIds.put(R.id.img_close, 10);
        sViewsWithIds.put(R.id.img_delete, 11);
        sViewsWithIds.put(R.id.main_scroll, 12);
        sViewsWithIds.put(R.id.main_image, 13);
        sViewsWithIds.put(R.id.remained_from_person, 14);
        sViewsWithIds.put(R.id.remained_from_invoice, 15);
        sViewsWithIds.put(R.id.irrbanks, 16);
        sViewsWithIds.put(R.id.lay_price, 17);
        sViewsWithIds.put(R.id.edt_price, 18);
        sViewsWithIds.put(R.id.apply_remaining, 19);
        sViewsWithIds.put(R.id.edt_cheque_book, 20);
        sViewsWithIds.put(R.id.lay_cheque_num, 21);
        sViewsWithIds.put(R.id.lay_covenant_bank, 22);
        sViewsWithIds.put(R.id.edt_covenant_bank, 23);
        sViewsWithIds.put(R.id.lay_cheque_due_date, 24);
        sViewsWithIds.put(R.id.edt_date, 25);
        sViewsWithIds.put(R.id.lay_cheque_type, 26);
        sViewsWithIds.put(R.id.edt_cheque_type, 27);
        sViewsWithIds.put(R.id.lay_cost_center, 28);
        sViewsWithIds.put(R.id.edt_cost_center, 29);
        sViewsWithIds.put(R.id.lay_project, 30);
        sViewsWithIds.put(R.id.edt_project, 31);
        sViewsWithIds.put(R.id.lay_summery, 32);
        sViewsWithIds.put(R.id.bottom_buttons, 33);
        sViewsWithIds.put(R.id.save, 34);
        sViewsWithIds.put(R.id.cancel, 35);
    }


    /**
     * Runs after the price field's text changes and stores the parsed long as the amount; for
     * "1500" it stores 1500, while for "12a" the parse fails and priceNumber keeps the current
     * amount. Nothing is stored while the view model, its LiveData or the LiveData's value is
     * null.
     */
    public final androidx.databinding.InverseBindingListener priceWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String priceText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(priceEdit);
            PaymentFormViewModel viewModel3 = viewModel;
            if (viewModel3 != null) {
                androidx.lifecycle.LiveData<ChequePaymentData> paymentLiveData = viewModel3.getPaymentData();
                if (paymentLiveData != null) {
                    ChequePaymentData paymentData = paymentLiveData.getValue();
                    if (paymentData != null) {
                        long priceNumber = (long) paymentData.getMablagh();
                        try {
                            priceNumber = Long.parseLong(priceText);
                        } catch (NumberFormatException nfe) {
                        }
                        paymentData.setMablagh(priceNumber);
                    }
                }
            }
        }
    };


    /**
     * Copies the bank field's text into the payment data's description on each change, with the
     * same null checks as priceWatcher.
     */
    public final androidx.databinding.InverseBindingListener bankWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String bankText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bankNameEdit);
            PaymentFormViewModel viewModel4 = viewModel;
            if (viewModel4 != null) {
                androidx.lifecycle.LiveData<ChequePaymentData> paymentLiveData = viewModel4.getPaymentData();
                if (paymentLiveData != null) {
                    ChequePaymentData paymentData = paymentLiveData.getValue();
                    if (paymentData != null) {
                        paymentData.setTozihat(bankText);
                    }
                }
            }
        }
    };
    
    /**
     * Read, set and cleared only inside synchronized (this) blocks, so bits set from another
     * thread are never lost between a read and a clear.
     */
    public long mDirtyFlags;
    public final TextView directionLabel;
    /**
     * Aliases of base-class views under the names that executeBindings and the watchers use.
     */
    private final TextInputEditText priceEdit;
    private final TextInputEditText bankNameEdit;
    private final TextInputLayout directionLayout;
    private final TextView remainedFromPersonView;
    private final TextView remainedFromInvoiceView;
    private final TextView chequeTitleView;
    public final TextView personName;

    public ChequeEditBindingImpl(View view) {
        this(view, mapBindings(null, view, 36, null, sViewsWithIds));
    }

    /**
     * Hands the views found by mapBindings to the base class, then keeps aliases of some base
     * fields under the names this class writes to.
     */
    private ChequeEditBindingImpl(View view, Object[] objects) {
        super(view, (MaterialButton) objects[19], (MaterialButton) objects[35], (AutoCompleteTextView) objects[20], (TextInputEditText) objects[7], (TextInputEditText) objects[25], (TextInputEditText) objects[18], (TextInputEditText) objects[8], (AppCompatImageView) objects[10], (MaterialAutoCompleteTextView) objects[16], (TextInputLayout) objects[6], (TextView) objects[4], (TextView) objects[5], (CardView) objects[15], (CardView) objects[14], (MaterialButton) objects[34], (MaterialTextView) objects[1]);

        // All bits are set while the fields are wired; the value is replaced by 64 below, so the
        // first pass runs every section and attaches the text watchers.
        this.mDirtyFlags = -1L;
        this.priceEdit = titleInput;
        this.bankNameEdit = phoneInput;
        this.directionLayout = inputLayout;
        this.remainedFromPersonView = titleText;
        this.remainedFromInvoiceView = subtitleText;
        this.chequeTitleView = messageText;
        // Clearing the tags removes the markers the layout carried for mapBindings, so the views
        // keep no leftover tag values.
        this.priceEdit.setTag(null);
        this.bankNameEdit.setTag(null);
        this.directionLayout.setTag(null);
        ((RelativeLayout) objects[0]).setTag(null);
        this.directionLabel = (TextView) objects[2];
        this.directionLabel.setTag(null);
        this.personName = (TextView) objects[3];
        this.personName.setTag(null);
        this.remainedFromPersonView.setTag(null);
        this.remainedFromInvoiceView.setTag(null);
        this.chequeTitleView.setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        // Schedules the first executeBindings pass instead of running it inline.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock: a LiveData change that arrives during this pass sets
        // new bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every section in this pass works on the same view model even if
        // setViewModel runs on another thread.
        PaymentFormViewModel viewModel3 = viewModel;
        String remainedFromInvoiceText = null, remainedFromPersonText = null, direction = null, directionWord = null, personNam = null, priceValue = null, bankName = null, chequeTitle = null;
        int directionVisibility = 0;
        // Bits 0-4 follow the view model's live data, bit 5 the view model itself, bit 6 the first binding
        if ((0x7FL & flags) != 0L) {
            // Mask 0x61 is bits 0, 5 and 6, so this section runs when the counter changed, the
            // view model was replaced or everything was invalidated; the other section masks
            // repeat this pattern with bits 1 to 4.
            if ((flags & 0x61L) != 0L) {
                androidx.lifecycle.MutableLiveData<Integer> counter;
                if (viewModel3 != null) {
                    counter = viewModel3.getCounter();
                } else {
                    counter = null;
                }
                // Registering under id 0 routes later counter changes to onFieldChange case 0;
                // passing null when there is no view model drops any earlier registration.
                updateLiveDataRegistration(0, counter);
                Integer remainedInvoiceNumber = counter != null ? counter.getValue() : null;
                // The formatted amount has a fixed currency suffix appended before it reaches the
                // invoice view.
                remainedFromInvoiceText = HtmlAppender.concat(PriceFormatter.getInstance().formatAmount(remainedInvoiceNumber, true), " ریال");
            }
            if ((flags & 0x62L) != 0L) {
                androidx.lifecycle.MutableLiveData<Integer> integerValue;
                if (viewModel3 != null) {
                    integerValue = viewModel3.getIntegerValue();
                } else {
                    integerValue = null;
                }
                // Id 1 links this LiveData to onFieldChange case 1 and so to bit 1.
                updateLiveDataRegistration(1, integerValue);
                Integer remainedPersonNumber = integerValue != null ? integerValue.getValue() : null;
                remainedFromPersonText = HtmlAppender.concat(PriceFormatter.getInstance().formatAmount(remainedPersonNumber, true), " ریال");
            }
            if ((flags & 0x64L) != 0L) {
                androidx.lifecycle.MutableLiveData<OperationType> state;
                if (viewModel3 != null) {
                    state = viewModel3.getState();
                } else {
                    state = null;
                }
                updateLiveDataRegistration(2, state);
                OperationType operationType;
                if (state != null) {
                    operationType = state.getValue();
                } else {
                    operationType = null;
                }
                direction = operationType != null ? operationType.getTitle() : null;
                // Only OperationType.Pay counts as paying; a null state or any other type takes
                // the other branch.
                boolean paying = operationType == OperationType.Pay;
                if ((flags & 0x64L) != 0L) {
                    flags |= paying ? 1280L : 640L;
                }
                direction = HtmlAppender.concat(direction, " ");
                // 0 and 8 are View.VISIBLE and View.GONE, so the direction field is shown only
                // while paying.
                directionVisibility = paying ? 0 : 8;
                // The label uses one of two fixed words, chosen by the same paying flag.
                if (paying) {
                    directionWord = "به";
                } else {
                    directionWord = "از";
                }
                // Builds the title from the direction text, a space and the cheque string resource
                // of the title view.
                chequeTitle = new StringBuilder().append(direction).append(" ").append(this.chequeTitleView.getResources().getString(R.string.cheque)).toString();
            }
            if ((flags & 0x68L) != 0L) {
                androidx.lifecycle.MutableLiveData<TarafH> tarafHData;
                if (viewModel3 != null) {
                    tarafHData = viewModel3.getTarafH();
                } else {
                    tarafHData = null;
                }
                updateLiveDataRegistration(3, tarafHData);
                TarafH tarafH;
                if (tarafHData != null) {
                    tarafH = tarafHData.getValue();
                } else {
                    tarafH = null;
                }
                // A missing person record leaves the name null, which clears personName below.
                personNam = tarafH != null ? tarafH.getName() : null;
            }
            if ((flags & 0x70L) != 0L) {
                androidx.lifecycle.MutableLiveData<ChequePaymentData> paymentData;
                if (viewModel3 != null) {
                    paymentData = viewModel3.getPaymentData();
                } else {
                    paymentData = null;
                }
                updateLiveDataRegistration(4, paymentData);
                ChequePaymentData paymentDataValue;
                if (paymentData != null) {
                    paymentDataValue = paymentData.getValue();
                } else {
                    paymentDataValue = null;
                }
                Long amount;
                if (paymentDataValue != null) {
                    // Boxed to Long so that the no-data case can pass a null amount on to
                    // priceValue.
                    amount = (long) paymentDataValue.getMablagh();
                    bankName = paymentDataValue.getTozihat();
                } else {
                    amount = null;
                    bankName = null;
                }
                priceValue = "" + amount;
            }
        }
        // The price and bank fields are written only when their section ran, so text the user is
        // typing is not overwritten by changes to other LiveData.
        if ((0x70L & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceEdit, priceValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(bankNameEdit, bankName);
        }
        if ((0x40L & flags) != 0L) {
            // Watchers are attached only on bit 6, that is on the first pass or after
            // invalidateAll, not on every data change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(priceEdit, null, null, null, priceWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(bankNameEdit, null, null, null, bankWatcher);
        }
        if ((0x64L & flags) != 0L) {
            // Visibility, label and title share mask 0x64 because all three come from the state
            // section.
            directionLayout.setVisibility(directionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.directionLabel, directionWord);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chequeTitleView, chequeTitle);
        }
        if ((flags & 0x68L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personName, personNam);
        }
        if ((flags & 0x62L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainedFromPersonView, remainedFromPersonText);
        }
        if ((0x61L & flags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainedFromInvoiceView, remainedFromInvoiceText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the lock so it sees bits set by other threads.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * fieldId is the id given to updateLiveDataRegistration, so each case matches the section that
     * registered that LiveData; returning true asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int fieldId, Object data, int changeType) {
        switch (fieldId) {
            case 0:
                return onChangeViewModelCounter((androidx.lifecycle.MutableLiveData<Integer>) data, changeType);
            case 1:
                return onChangeViewModelIntegerValue((androidx.lifecycle.MutableLiveData<Integer>) data, changeType);
            case 2:
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<OperationType>) data, changeType);
            case 3:
                return onChangeViewModelTarafH((androidx.lifecycle.MutableLiveData<TarafH>) data, changeType);
            case 4:
                return onChangeViewModelPaymentData((androidx.lifecycle.MutableLiveData<ChequePaymentData>) data, changeType);
        }
        return false;
    }

    private boolean onChangeViewModelCounter(androidx.lifecycle.MutableLiveData<Integer> counter, int dataId) {
        // Change type 0 is a value change; setting bit 0 then reruns only the counter section.
        if (dataId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIntegerValue(androidx.lifecycle.MutableLiveData<Integer> integerValue, int dataId) {
        // Bit 1 reruns only the remaining-from-person section.
        if (dataId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<OperationType> state, int dataId) {
        // Bit 4's neighbour bit 2 reruns the state section, which refreshes visibility, label and
        // title together.
        if (dataId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTarafH(androidx.lifecycle.MutableLiveData<TarafH> tarafH, int dataId) {
        // Bit 3 reruns only the person-name section.
        if (dataId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPaymentData(androidx.lifecycle.MutableLiveData<ChequePaymentData> paymentData, int dataId) {
        // Bit 4 rewrites the price and bank fields from the new payment data.
        if (dataId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(PaymentFormViewModel viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        // Property id 12 is the same id that setVariable accepts for the view model.
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (12 == variableId) {
            setViewModel((PaymentFormViewModel) variable);
            return true;
        }
        return false;
    }
}

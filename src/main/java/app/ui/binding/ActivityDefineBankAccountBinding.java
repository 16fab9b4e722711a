/*
 * Binds a bank account form to the BANK object held in DefineBankAccountViewModel's LiveData. Six
 * text inputs (address, name, tozihat, account number, shaba code, credit card number) each get an
 * inverse listener. Each listener writes the edited text into the current BANK through the
 * matching setter. executeBindings reads the BANK once per pass, copies its six getters into the
 * inputs and attaches the six listeners on the first pass only. The listeners change the object
 * held in the LiveData directly and never set a new value on it, so those edits do not come back
 * through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.treasury.viewmodel.DefineBankAccountViewModel;
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.adapters.BindingAdapters;

public final class ActivityDefineBankAccountBinding extends DefineBankAccountBinding {

    /**
     * Maps layout ids to slots in the view array. Slots 1 to 6, the six bound inputs, and slot 0,
     * the root, are absent from the map.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Each InverseBindingListener field below follows the same chain: view model, then bank
     * LiveData, then current BANK. The text is dropped if any link is null.
     */
    public final InverseBindingListener accountNoListener;
    /**
     * accountNoInput, creditCardInput and shabaCodeInput live in this class rather than the base.
     * They are assigned from slots 2, 3 and 4 later in the constructor.
     */
    public final TextInputEditText accountNoInput;
    public final InverseBindingListener addressListener;
    public final InverseBindingListener creditCardListener;
    public final TextInputEditText creditCardInput;
    public final InverseBindingListener nameListener;
    public final InverseBindingListener shabaCodeListener;
    public final TextInputEditText shabaCodeInput;
    public final InverseBindingListener tozihatListener;
    /**
     * Bit set of pending changes: 1 means the bank LiveData fired, 2 means the view model was
     * replaced, 4 means the first pass.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 7);
        sparseIntArray.put(R.id.back, 8);
        sparseIntArray.put(R.id.title, 9);
        sparseIntArray.put(R.id.notifications, 10);
        sparseIntArray.put(R.id.help, 11);
        sparseIntArray.put(R.id.content, 12);
        sparseIntArray.put(R.id.irrbanks, 13);
        sparseIntArray.put(R.id.lay_bank_name, 14);
        sparseIntArray.put(R.id.bottom_bar, 15);
        sparseIntArray.put(R.id.save, 16);
        sparseIntArray.put(R.id.cancel, 17);
    }

    public ActivityDefineBankAccountBinding(View view) {
        // 18 is the view array length, slots 0 through 17, matching the highest slot in viewIdMap.
        this(view, mapBindings(null, view, 18, null, viewIdMap));
    }

    private ActivityDefineBankAccountBinding(View view, Object[] os) {
        super(view, (MaterialButton) os[8], (TextInputEditText) os[5], (TextInputEditText) os[1], (TextInputEditText) os[6], (MaterialAutoCompleteTextView) os[13], (TextInputLayout) os[14], (MaterialButton) os[16]);
        this.addressListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // The value is cast to BANK because getBank is typed here only as raw LiveData.
                // setAddress mutates the current object in place.
                String text = BindingAdapters.getText(ActivityDefineBankAccountBinding.this.addressInput);
                DefineBankAccountViewModel defineBankAccountViewModel = ActivityDefineBankAccountBinding.this.viewModel;
                if (defineBankAccountViewModel != null) {
                    LiveData mediatorLiveData = defineBankAccountViewModel.getBank();
                    if (mediatorLiveData != null) {
                        BANK bank = (BANK) mediatorLiveData.getValue();
                        if (bank != null) {
                            bank.setAddress(text);
                        }
                    }
                }
            }
        };
        this.nameListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Same chain as the address listener, ending in setName.
                String text = BindingAdapters.getText(ActivityDefineBankAccountBinding.this.nameInput);
                DefineBankAccountViewModel defineBankAccountViewModel = ActivityDefineBankAccountBinding.this.viewModel;
                if (defineBankAccountViewModel != null) {
                    LiveData mediatorLiveData = defineBankAccountViewModel.getBank();
                    if (mediatorLiveData != null) {
                        BANK bank = (BANK) mediatorLiveData.getValue();
                        if (bank != null) {
                            bank.setName(text);
                        }
                    }
                }
            }
        };
        this.tozihatListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Same chain, ending in setTozihat on the current BANK.
                String text = BindingAdapters.getText(ActivityDefineBankAccountBinding.this.tozihatInput);
                DefineBankAccountViewModel defineBankAccountViewModel = ActivityDefineBankAccountBinding.this.viewModel;
                if (defineBankAccountViewModel != null) {
                    LiveData mediatorLiveData = defineBankAccountViewModel.getBank();
                    if (mediatorLiveData != null) {
                        BANK bank = (BANK) mediatorLiveData.getValue();
                        if (bank != null) {
                            bank.setTozihat(text);
                        }
                    }
                }
            }
        };
        this.accountNoListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Reads accountNoInput at call time, so the assignment of the field later in the
                // constructor is already visible when the listener runs.
                String text = BindingAdapters.getText(ActivityDefineBankAccountBinding.this.accountNoInput);
                DefineBankAccountViewModel defineBankAccountViewModel = ActivityDefineBankAccountBinding.this.viewModel;
                if (defineBankAccountViewModel != null) {
                    LiveData mediatorLiveData = defineBankAccountViewModel.getBank();
                    if (mediatorLiveData != null) {
                        BANK bank = (BANK) mediatorLiveData.getValue();
                        if (bank != null) {
                            bank.setAccountNo(text);
                        }
                    }
                }
            }
        };
        this.shabaCodeListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Same chain, ending in setShabaCode.
                String text = BindingAdapters.getText(ActivityDefineBankAccountBinding.this.shabaCodeInput);
                DefineBankAccountViewModel defineBankAccountViewModel = ActivityDefineBankAccountBinding.this.viewModel;
                if (defineBankAccountViewModel != null) {
                    LiveData mediatorLiveData = defineBankAccountViewModel.getBank();
                    if (mediatorLiveData != null) {
                        BANK bank = (BANK) mediatorLiveData.getValue();
                        if (bank != null) {
                            bank.setShabaCode(text);
                        }
                    }
                }
            }
        };
        this.creditCardListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // Same chain, ending in setCreditCardNo.
                String text = BindingAdapters.getText(ActivityDefineBankAccountBinding.this.creditCardInput);
                DefineBankAccountViewModel defineBankAccountViewModel = ActivityDefineBankAccountBinding.this.viewModel;
                if (defineBankAccountViewModel != null) {
                    LiveData mediatorLiveData = defineBankAccountViewModel.getBank();
                    if (mediatorLiveData != null) {
                        BANK bank = (BANK) mediatorLiveData.getValue();
                        if (bank != null) {
                            bank.setCreditCardNo(text);
                        }
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        MaterialButton backButton = (MaterialButton) os[8];
        LinearLayout bottomBar = (LinearLayout) os[15];
        MaterialButton cancelButton = (MaterialButton) os[17];
        ScrollView content = (ScrollView) os[12];
        TextInputEditText addressInput = (TextInputEditText) os[5];
        TextInputEditText nameInput = (TextInputEditText) os[1];
        TextInputEditText tozihatInput = (TextInputEditText) os[6];
        MaterialButton helpButton = (MaterialButton) os[11];
        MaterialAutoCompleteTextView bankDropdown = (MaterialAutoCompleteTextView) os[13];
        TextInputLayout layoutName = (TextInputLayout) os[14];
        MaterialButton notificationsButton = (MaterialButton) os[10];
        MaterialButton saveButton = (MaterialButton) os[16];
        TextView title = (TextView) os[9];
        ConstraintLayout toolbar = (ConstraintLayout) os[7];
        this.addressInput.setTag(null);
        this.nameInput.setTag(null);
        this.tozihatInput.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        // These three inputs are assigned after the listeners are created. This works because the
        // listeners read the fields only when onChange runs, not when they are constructed.
        this.accountNoInput = (TextInputEditText) os[2];
        this.accountNoInput.setTag(null);
        this.shabaCodeInput = (TextInputEditText) os[3];
        this.shabaCodeInput.setTag(null);
        this.creditCardInput = (TextInputEditText) os[4];
        this.creditCardInput.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // The first pass is flagged with 4 alone. That value passes the 7 mask, so all six
            // inputs are filled and all six watchers attached.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    // Flag 1: observed bank changed, flag 2: view model replaced, flag 4: first binding pass.
    @Override
    public final void executeBindings() {
        long j2;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DefineBankAccountViewModel defineBankAccountViewModel = this.viewModel;
        // Any of the three flags leads to a fresh read of the BANK and a rewrite of all six
        // inputs.
        long j3 = j2 & 7L;
        if (j3 != 0) {
            MutableLiveData<BANK> mutableLiveData = defineBankAccountViewModel != null ? defineBankAccountViewModel.getBank() : null;
            // Tracks the bank LiveData under local slot 0. A new value then arrives through
            // onFieldChange as flag 1.
            updateLiveDataRegistration(0, mutableLiveData);
            // A null view model, LiveData or BANK leaves all six strings null, and those nulls are
            // then handed to setText.
            BANK bank = mutableLiveData != null ? (BANK) mutableLiveData.getValue() : null;
            if (bank != null) {
                str = bank.getCreditCardNo();
                str3 = bank.getAccountNo();
                str6 = bank.getShabaCode();
                str5 = bank.getTozihat();
                str4 = bank.getName();
                str2 = bank.getAddress();
            } else {
                str = null;
                str2 = null;
                str3 = null;
                str4 = null;
                str5 = null;
                str6 = null;
            }
        } else {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
            str6 = null;
        }
        // All six inputs are written from one BANK read, so a change to any one field refreshes
        // every input.
        if (j3 != 0) {
            BindingAdapters.setText(this.addressInput, str2);
            BindingAdapters.setText(this.nameInput, str4);
            BindingAdapters.setText(this.tozihatInput, str5);
            BindingAdapters.setText(this.accountNoInput, str3);
            BindingAdapters.setText(this.shabaCodeInput, str6);
            BindingAdapters.setText(this.creditCardInput, str);
        }
        // Watchers are attached only when flag 4 is present, so each input gets its listener once
        // per invalidateAll.
        if ((j2 & 4L) != 0) {
            BindingAdapters.setTextWatcher(this.addressInput, this.addressListener);
            BindingAdapters.setTextWatcher(this.nameInput, this.nameListener);
            BindingAdapters.setTextWatcher(this.tozihatInput, this.tozihatListener);
            BindingAdapters.setTextWatcher(this.accountNoInput, this.accountNoListener);
            BindingAdapters.setTextWatcher(this.shabaCodeInput, this.shabaCodeListener);
            BindingAdapters.setTextWatcher(this.creditCardInput, this.creditCardListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only slot 0 with field id 0 is accepted; it sets flag 1 and returns true. Anything else
        // returns false.
        if (i != 0) {
            return false;
        }
        MutableLiveData mutableLiveData = (MutableLiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setViewModel(DefineBankAccountViewModel defineBankAccountViewModel) {
        // Assigned before flagging, so the next pass registers the new model's bank LiveData in
        // slot 0.
        this.viewModel = defineBankAccountViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 12 is also the only id setVariable accepts.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4, which re-reads the BANK through the 7 mask and
            // re-attaches the watchers.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 12 is declined with false.
        if (12 == variableId) {
            setViewModel((DefineBankAccountViewModel) variable);
            return true;
        }
        return false;
    }
}

/*
 * Binds a tax definition form in both directions to the Tax held in a TaxViewModel's LiveData.
 * executeBindings copies the tax's maliat percent, avarez percent and sal mali into firstInput,
 * secondInput and salMaliInput. On the first pass it also attaches three InverseBindingListeners
 * that write each edited text back into the same Tax object as a plain string. mDirtyFlags
 * connects the steps: bit 1 marks a LiveData change, bit 2 a new view model and bit 4 a full
 * refresh. Each is set under the lock and followed by requestRebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.invoicing.TaxViewModel;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Tax;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TaxDefineBinding extends TaxDetailBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Stores firstInput's text, unparsed, as the tax's maliat percent. A null view model, LiveData
     * or Tax makes the edit a no-op.
     */
    public final InverseBindingListener maliatListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(firstInput);
            {
                TaxViewModel viewModel = TaxDefineBinding.this.viewModel;
                if (viewModel != null) {
                    LiveData tax = viewModel.getTax();
                    if(tax!=null){
                        Tax internalTax = (Tax) tax.getValue();
                        if(internalTax!=null){
                            internalTax.setPercentMaliat( value);
                        }
                    }

                }
            }
        }
    };
    /**
     * Stores secondInput's text as the avarez percent, with the same null chain.
     */
    public final InverseBindingListener avarezListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(secondInput);
            {
                TaxViewModel viewModel = TaxDefineBinding.this.viewModel;
                if (viewModel != null) {
                    LiveData tax = viewModel.getTax();
                    if(tax!=null){
                        Tax internalTax = (Tax) tax.getValue();
                        if(internalTax!=null){
                            internalTax.setPercentAvarez(value);
                        }
                    }

                }
            }
        }
    };
    /**
     * Stores salMaliInput's text as the tax's sal mali, with the same null chain.
     */
    public final InverseBindingListener salMaliListener=new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(salMaliInput);
            {
                TaxViewModel viewModel = TaxDefineBinding.this.viewModel;
                if (viewModel != null) {
                    LiveData tax = viewModel.getTax();
                    if(tax!=null){
                        Tax internalTax = (Tax) tax.getValue();
                        if(internalTax!=null){
                            internalTax.setSalMali(value);
                        }
                    }

                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor overwrites it with 4 before the first rebind.
     */
    public long mDirtyFlags = -1L;
    /**
     * Declared here rather than in the base; the constructor fills it from slot 1.
     */
    public final TextInputEditText salMaliInput;
    static {
        // Maps ids to slots 4 to 10; slots 0 to 3 are the root and the three inputs.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.img_close, 5);
        sViewsWithIds.put(R.id.year_field_layout, 6);
        sViewsWithIds.put(R.id.tax_field_layout, 7);
        sViewsWithIds.put(R.id.toll_field_layout, 8);
        sViewsWithIds.put(R.id.save, 9);
        sViewsWithIds.put(R.id.cancel, 10);
    }

    public TaxDefineBinding(View root) {
        // 11 slots: 0 to 3 from the layout's binding tags and 4 to 10 from sViewsWithIds.
        this(root, mapBindings(null, root, 11, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed on from here.
    private TaxDefineBinding(View root, Object[] bindings) {
        super(root, (MaterialButton) bindings[9], (TextInputEditText) bindings[2], (TextInputEditText) bindings[3], (ImageView) bindings[5], (MaterialButton) bindings[10], (TextInputLayout) bindings[7], (TextInputLayout) bindings[8], (TextInputLayout) bindings[6]);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Assigned before requestRebind, so executeBindings never meets it unset.
        this.salMaliInput = (TextInputEditText) bindings[1];
        this.salMaliInput.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 4 makes the first pass load the values and attach the watchers.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            // Snapshot and clear under the lock, so flags raised during the pass schedule another
            // one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Stays null unless a Tax exists, so a missing tax clears secondInput.
        String str3 = null;
        TaxViewModel taxViewModel = this.viewModel;
        // Mask 7 covers bits 1, 2 and 4; for example, a LiveData change sets 1, and 7 & 1 = 1, so
        // all three inputs reload.
        long j2 = 7 & j;
        if (j2 != 0) {
            Tax tax;
            MutableLiveData<Tax> tax2;
            if (taxViewModel != null) {
                tax2 = taxViewModel.getTax();
            } else {
                tax2 = null;
            }
            // Re-registers observation under local id 0 on the model's current LiveData, replacing
            // any earlier one. Its changes come back through onFieldChange with id 0.
            updateLiveDataRegistration(0, tax2);
            if (tax2 != null) {
                tax = tax2.getValue();
            } else {
                tax = null;
            }
            if (tax != null) {
                str3 = tax.getPercentAvarez();
            }
            if (tax != null) {
                str = tax.getPercentMaliat();
            } else {
                str = null;
            }
            if (tax != null) {
                str2 = tax.getSalMali();
            } else {
                str2 = null;
            }
        } else {
            str = null;
            str2 = null;
        }
        if (j2 != 0) {
            // Maliat goes to firstInput, avarez to secondInput and sal mali to salMaliInput, the
            // same pairs the listeners write back.
            TextViewBindingAdapter.setText(this.firstInput, str);
            TextViewBindingAdapter.setText(this.secondInput, str3);
            TextViewBindingAdapter.setText(this.salMaliInput, str2);
        }
        // Watchers are attached only on passes that carry bit 4.
        if ((j & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, this.maliatListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, this.avarezListener);
            TextViewBindingAdapter.setTextWatcher(this.salMaliInput, null, null, null, this.salMaliListener);
        }
    }



    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only local id 0, the Tax LiveData, is handled; other ids report no change.
        if (i != 0) {
            return false;
        }
        return onChangeViewModelTax(((MutableLiveData) obj), i2);
    }

    private boolean onChangeViewModelTax(MutableLiveData<Tax> liveData, int i) {
        // Field id 0 is a whole-value LiveData change; it sets bit 1 and returns true so a rebind
        // follows.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(TaxViewModel viewModel) {
        // The model is stored before bit 2 is flagged, so the coming pass reads it; 12 is the same
        // id setVariable accepts.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 4 already refreshes everything.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the only variable id; any other id returns false.
        if (12 == variableId) {
            setViewModel((TaxViewModel) variable);
            return true;
        }
        return false;
    }
}

/*
 * Binds the shop factor register screen's layout to a ListViewModel in both directions. The
 * constructor resolves 56 view slots through VIEW_IDS and the layout tags, hands them to
 * InvoiceFormBinding, then marks everything dirty. The first executeBindings pass therefore reads
 * five LiveData values and pushes them into six edit texts. Each LiveData is observed under a
 * local id from 0 to 4, and a change to it sets bit 1 << id in dirtyFlags; setViewModel sets 0x20
 * and a full invalidation sets 0x40, and both of those bits fall inside every read mask. The five
 * inverse listeners carry user edits back into the same view model values.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.adapters.BindingAdapters;
import app.callbacks2.ListViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.InverseBindingListener;

import com.cyridex.gheyasintegrated.component.RequiredTextInputLayout;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Factor;
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;
import com.cyridex.gheyasintegrated.util.legacy_tools.NotScrollRecyclerView;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityShopFactorRegisterBinding extends InvoiceFormBinding {

    /**
     * Maps layout view ids to slots 7 through 55 of the bindings array. Slot 0 is the root and
     * slots 1 to 6 are the bound edit texts found by their tags, so these entries are views that
     * get a field reference but no binding expression.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Two-way binding listeners: write the edited text back into the view model
    public final InverseBindingListener _internalCallbackDateListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            InvoiceFormBinding binding = ActivityShopFactorRegisterBinding.this;
            String text = BindingAdapters.getTextString(binding.edtNo);
            ListViewModel vm = binding.mViewModel;
            if (vm != null) {
                androidx.lifecycle.LiveData factorData = vm.getFactor();
                if (factorData != null) {
                    Factor factor = (Factor) factorData.getValue();
                    if (factor != null) {
                        factor.setDateF(text);
                    }
                }
            }
        }
    };
    /**
     * Copies edtMobileNo's text into the view model's deliveryAddress with setValue, which
     * notifies observers, including this binding's own observer on slot 3, and so sets dirty bit
     * 0x8 here.
     */
    public final InverseBindingListener _internalCallbackFirstTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            InvoiceFormBinding binding = ActivityShopFactorRegisterBinding.this;
            String text = BindingAdapters.getTextString(binding.edtMobileNo);
            ListViewModel vm = binding.mViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> deliveryAddress = vm.getDeliveryAddress();
                if (deliveryAddress != null) {
                    deliveryAddress.setValue(text);
                }
            }
        }
    };
    /**
     * Same pattern for edtName into customerName, whose setValue comes back through the observer
     * on slot 1.
     */
    public final InverseBindingListener _internalCallbackSecondTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            InvoiceFormBinding binding = ActivityShopFactorRegisterBinding.this;
            String text = BindingAdapters.getTextString(binding.edtName);
            ListViewModel vm = binding.mViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> customerName = vm.getCustomerName();
                if (customerName != null) {
                    customerName.setValue(text);
                }
            }
        }
    };
    /**
     * Like the date listener, this edits the held Factor in place, storing edtPrice's text as its
     * tozihat.
     */
    public final InverseBindingListener _internalCallbackTozihatListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            InvoiceFormBinding binding = ActivityShopFactorRegisterBinding.this;
            String text = BindingAdapters.getTextString(binding.edtPrice);
            ListViewModel vm = binding.mViewModel;
            if (vm != null) {
                androidx.lifecycle.LiveData factorData = vm.getFactor();
                if (factorData != null) {
                    Factor factor = (Factor) factorData.getValue();
                    if (factor != null) {
                        factor.setTozihat(text);
                    }
                }
            }
        }
    };
    /**
     * Same pattern for edtCustomerLastName into customerLastName, observed on slot 0.
     */
    public final InverseBindingListener _internalCallbackThirdTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            InvoiceFormBinding binding = ActivityShopFactorRegisterBinding.this;
            String text = BindingAdapters.getTextString(binding.edtCustomerLastName);
            ListViewModel vm = binding.mViewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> customerLastName = vm.getCustomerLastName();
                if (customerLastName != null) {
                    customerLastName.setValue(text);
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 customerLastName, 0x2 customerName, 0x4 factor, 0x8
     * deliveryAddress, 0x10 tarafH, 0x20 view model replaced, 0x40 full rebind. Every read and
     * write of it outside the initializer happens under the instance lock.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put( R.id.app_bar, 7);
        VIEW_IDS.put( R.id.img_back, 8);
        VIEW_IDS.put( R.id.txt_title, 9);
        VIEW_IDS.put( R.id.img_help, 10);
        VIEW_IDS.put( R.id.btn_reset, 11);
        VIEW_IDS.put( R.id.main_scroll, 12);
        VIEW_IDS.put( R.id.card_time, 13);
        VIEW_IDS.put( R.id.lay_customer, 14);
        VIEW_IDS.put( R.id.lay_customer_desc, 15);
        VIEW_IDS.put( R.id.lay_mobile_no, 16);
        VIEW_IDS.put( R.id.info_details, 17);
        VIEW_IDS.put( R.id.edt_store, 18);
        VIEW_IDS.put( R.id.lay_address, 19);
        VIEW_IDS.put( R.id.lay_description, 20);
        VIEW_IDS.put( R.id.info_details_toggle, 21);
        VIEW_IDS.put( R.id.info_more_details_text, 22);
        VIEW_IDS.put( R.id.info_more_details_img, 23);
        VIEW_IDS.put( R.id.txt_change_header, 24);
        VIEW_IDS.put( R.id.card_price, 25);
        VIEW_IDS.put( R.id.txt_total_price, 26);
        VIEW_IDS.put( R.id.txt_total_currency_name, 27);
        VIEW_IDS.put( R.id.lin_remain_price, 28);
        VIEW_IDS.put( R.id.shop_factor_remain_price_title_view, 29);
        VIEW_IDS.put( R.id.txt_remain_price, 30);
        VIEW_IDS.put( R.id.txt_remain_price_currency, 31);
        VIEW_IDS.put( R.id.lin_more_details, 32);
        VIEW_IDS.put( R.id.tax_title, 33);
        VIEW_IDS.put( R.id.txt_total_tax, 34);
        VIEW_IDS.put( R.id.tax_currency, 35);
        VIEW_IDS.put( R.id.img_edit_tax, 36);
        VIEW_IDS.put( R.id.discount_title, 37);
        VIEW_IDS.put( R.id.txt_show_total_discount, 38);
        VIEW_IDS.put( R.id.discount_currency, 39);
        VIEW_IDS.put( R.id.img_edit_discount, 40);
        VIEW_IDS.put( R.id.toggle_more_details, 41);
        VIEW_IDS.put( R.id.price_more_details_text, 42);
        VIEW_IDS.put( R.id.price_more_details_img, 43);
        VIEW_IDS.put( R.id.txt_add_product_title, 44);
        VIEW_IDS.put( R.id.add_product_card, 45);
        VIEW_IDS.put( R.id.search, 46);
        VIEW_IDS.put( R.id.search_layout, 47);
        VIEW_IDS.put( R.id.edt_search, 48);
        VIEW_IDS.put( R.id.barcode_scanner, 49);
        VIEW_IDS.put( R.id.register_recycler, 50);
        VIEW_IDS.put( R.id.lin_register_factor, 51);
        VIEW_IDS.put( R.id.txt_cash_payment, 52);
        VIEW_IDS.put( R.id.txt_pos_payment, 53);
        VIEW_IDS.put( R.id.txt_registration_settlement, 54);
        VIEW_IDS.put( R.id.submit_button, 55);
    }

    public ActivityShopFactorRegisterBinding(View rootView) {
        // The slot count of 56 is one more than the highest index in VIEW_IDS, so index 55
        // (submit_button) fits.
        this(rootView, mapBindings(null, rootView, 56, null, VIEW_IDS));
    }

    private ActivityShopFactorRegisterBinding(View rootView, Object[] bindings) {
        super(rootView,
                (ImageView) bindings[49],
                (MaterialButton) bindings[11],
                (CardView) bindings[25],
                (CardView) bindings[13],
                (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[5],
                (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[3],
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[4],
                (TextInputEditText) bindings[48],
                (MaterialAutoCompleteTextView) bindings[18],
                (AppCompatImageView) bindings[8],
                (ImageView) bindings[40],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[21],
                (ImageView) bindings[23],
                (TextView) bindings[22],
                (RequiredTextInputLayout) bindings[14],
                (TextInputLayout) bindings[15],
                (ConstraintLayout) bindings[32],
                (LinearLayoutCompat) bindings[51],
                (ScrollView) bindings[12],
                (AppCompatImageView) bindings[43],
                (TextView) bindings[42],
                (NotScrollRecyclerView) bindings[50],
                (ConstraintLayout) bindings[46],
                (TextInputLayout) bindings[47],
                (MaterialButton) bindings[55],
                (LinearLayout) bindings[41],
                (MaterialButton) bindings[52],
                (MaterialButton) bindings[53],
                (MaterialButton) bindings[54],
                (TextView) bindings[38],
                (MaterialTextView) bindings[9],
                (MaterialTextView) bindings[26],
                (TextView) bindings[34]);
        // Clears the layout tags that identified the bound views, now that they are resolved into
        // slots 0 to 6.
        edtNo.setTag(null);
        edtMobileNo.setTag(null);
        edtCustomer.setTag(null);
        edtName.setTag(null);
        edtPrice.setTag(null);
        edtCustomerLastName.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag( null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(rootView);
        // Starts with only the full-rebind bit. Because 0x40 is inside every mask in
        // executeBindings, the first pass reads all five values and installs the text watchers.
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListViewModel vm = mViewModel;
        String tarafHName = null;
        String customerLastNameValue;
        String customerNameValue;
        String factorDateF;
        String factorTozihat;
        String addressValue;
        // 0x7f covers every bit, and every write mask below is a subset of it, so with no bits set
        // the pass writes nothing.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Each read mask is that value's own bit plus 0x20 and 0x40. For example, a change to
            // customerName alone leaves 0x2, so only the 0x62 branch reads and only edtName is
            // rewritten, while setViewModel gives 0x20 and refreshes all five.
            if ((dirtyFlags & 0x61L) != 0L) {
                // read viewModel.customerLastName
                androidx.lifecycle.MutableLiveData<String> customerLastName = vm != null ? vm.getCustomerLastName() : null;
                // Points the slot 0 observer at the current view model's LiveData, so after a view
                // model swap the binding follows the new instance.
                updateLiveDataRegistration(0, customerLastName);
                customerLastNameValue = customerLastName != null ? customerLastName.getValue() : null;
            } else {
                customerLastNameValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                // read viewModel.customerName
                androidx.lifecycle.MutableLiveData<String> customerName = vm != null ? vm.getCustomerName() : null;
                updateLiveDataRegistration(1, customerName);
                customerNameValue = customerName != null ? customerName.getValue() : null;
            } else {
                customerNameValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                // read viewModel.factor
                androidx.lifecycle.MutableLiveData<Factor> factorData = vm != null ? vm.getFactor() : null;
                updateLiveDataRegistration(2, factorData);
                // dateF and tozihat both come from the same Factor, so one factor change rewrites
                // edtNo and edtPrice together.
                Factor factor = factorData != null ? factorData.getValue() : null;
                if (factor != null) {
                    factorDateF = factor.getDateF();
                    factorTozihat = factor.getTozihat();
                } else {
                    factorTozihat = null;
                    factorDateF = null;
                }
            } else {
                factorTozihat = null;
                factorDateF = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                // read viewModel.deliveryAddress
                androidx.lifecycle.MutableLiveData<String> deliveryAddress = vm != null ? vm.getDeliveryAddress() : null;
                updateLiveDataRegistration(3, deliveryAddress);
                addressValue = deliveryAddress != null ? deliveryAddress.getValue() : null;
            } else {
                addressValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                // read viewModel.tarafH
                androidx.lifecycle.MutableLiveData<TarafH> tarafHData = vm != null ? vm.getTarafH() : null;
                updateLiveDataRegistration(4, tarafHData);
                // Only the TarafH's name is shown; a null LiveData or value leaves tarafHName at
                // its null default.
                TarafH tarafH = tarafHData != null ? tarafHData.getValue() : null;
                if (tarafH != null) {
                    tarafHName = tarafH.getName();
                }
            }
        } else {
            // No bits were set, so these nulls are never written, because every write below needs
            // a bit inside 0x7f.
            tarafHName = null;
            customerLastNameValue = null;
            addressValue = null;
            customerNameValue = null;
            factorTozihat = null;
            factorDateF = null;
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            BindingAdapters.setText(this.edtNo, factorDateF);
            BindingAdapters.setText(this.edtPrice, factorTozihat);
        }
        // Watchers are attached only on a full rebind (the constructor or invalidateAll); a view
        // model swap alone (0x20) does not reattach them.
        if ((dirtyFlags & 0x40L) != 0L) {
            BindingAdapters.setTextWatcher(this.edtNo, this._internalCallbackDateListener);
            BindingAdapters.setTextWatcher(this.edtMobileNo, this._internalCallbackFirstTextListener);
            BindingAdapters.setTextWatcher(this.edtName, this._internalCallbackSecondTextListener);
            BindingAdapters.setTextWatcher(this.edtPrice, this._internalCallbackTozihatListener);
            BindingAdapters.setTextWatcher(this.edtCustomerLastName, this._internalCallbackThirdTextListener);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // edtMobileNo shows deliveryAddress, the same value its inverse listener writes back.
            BindingAdapters.setText(this.edtMobileNo, addressValue);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // edtCustomer is one-way: no inverse listener writes its text back.
            BindingAdapters.setText(this.edtCustomer, tarafHName);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            BindingAdapters.setText(this.edtName, customerNameValue);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            BindingAdapters.setText(this.edtCustomerLastName, customerLastNameValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the view model or full-rebind bit, counts as pending.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true asks the
        // framework to schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCustomerLastName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCustomerName((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelFactor((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelDeliveryAddress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelTarafH((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    // fieldId 0 stands for "all properties changed"
    private boolean onChangeViewModelCustomerLastName(androidx.lifecycle.MutableLiveData ViewModelCustomerLastName, int fieldId) {
        // Sets bit 0x1, which refreshes only edtCustomerLastName; a non-zero fieldId leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomerName(androidx.lifecycle.MutableLiveData ViewModelCustomerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes both edtNo and edtPrice.
     */
    private boolean onChangeViewModelFactor(androidx.lifecycle.MutableLiveData ViewModelFactor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryAddress(androidx.lifecycle.MutableLiveData ViewModelDeliveryAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes edtCustomer.
     */
    private boolean onChangeViewModelTarafH(androidx.lifecycle.MutableLiveData ViewModelTarafH, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(ListViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized(this) {
            // OR keeps any pending value bits. notifyPropertyChanged uses the same id, 12, that
            // setVariable matches.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x40 alone already selects every read and write,
            // including the text watchers.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is applied; any other id returns false to report that it was not
        // used.
        if (12 == variableId) {
            setViewModel((ListViewModel) variable);
            return true;
        }
        return false;
    }
}

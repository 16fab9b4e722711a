/*
 * Binds a product definition form in which the only views this class writes are three text fields
 * and a status text, while the other views are only located through sViewsWithIds. Pending work is
 * kept in mDirtyFlags: bit 0 comes from the LiveData slot 0, and bit 2 comes from construction or
 * invalidateAll. executeBindings snapshots and clears the flags, writes fixed text into the four
 * views when any of bits 0 to 2 is set, and attaches one inverse listener to each text field on
 * bit 2. No binding variable is accepted, so no view model reaches these views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cyridex.sefaro.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ProductDefineBindingImpl extends ProductDefineBindingBase {

    /**
     * Maps view ids to slots 5 to 63 of the array that mapBindings fills; slots 0 to 4 are the
     * root layout and the four views passed to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 5);
        sViewsWithIds.put(R.id.txt_title, 6);
        sViewsWithIds.put(R.id.save, 7);
        sViewsWithIds.put(R.id.img_delete, 8);
        sViewsWithIds.put(R.id.tab_layout, 9);
        sViewsWithIds.put(R.id.main_scroll_view, 10);
        sViewsWithIds.put(R.id.card_main_specification, 11);
        sViewsWithIds.put(R.id.product_define_product_id_layout, 12);
        sViewsWithIds.put(R.id.product_define_grp_lay, 13);
        sViewsWithIds.put(R.id.edt_product_group, 14);
        sViewsWithIds.put(R.id.product_define_product_name_layout, 15);
        sViewsWithIds.put(R.id.product_define_product_barcode_layout, 16);
        sViewsWithIds.put(R.id.lin_barcode, 17);
        sViewsWithIds.put(R.id.product_define_barcode_type_layout, 18);
        sViewsWithIds.put(R.id.edt_barcode_type, 19);
        sViewsWithIds.put(R.id.chb_is_in_shop, 20);
        sViewsWithIds.put(R.id.chb_can_sale, 21);
        sViewsWithIds.put(R.id.chb_can_return, 22);
        sViewsWithIds.put(R.id.txt_enumeration_title, 23);
        sViewsWithIds.put(R.id.activity_store_product_define_enumeration_card_view, 24);
        sViewsWithIds.put(R.id.product_define_unit_lin, 25);
        sViewsWithIds.put(R.id.lay_main_unit, 26);
        sViewsWithIds.put(R.id.edt_main_unit, 27);
        sViewsWithIds.put(R.id.lin_add_sub_unit, 28);
        sViewsWithIds.put(R.id.img_sub_unit, 29);
        sViewsWithIds.put(R.id.txt_sub_unit, 30);
        sViewsWithIds.put(R.id.lin_define_unit, 31);
        sViewsWithIds.put(R.id.txt_store_title, 32);
        sViewsWithIds.put(R.id.card_store, 33);
        sViewsWithIds.put(R.id.lin_add_store, 34);
        sViewsWithIds.put(R.id.recycler_store, 35);
        sViewsWithIds.put(R.id.product_define_store_layout, 36);
        sViewsWithIds.put(R.id.product_define_store_edt, 37);
        sViewsWithIds.put(R.id.txt_assumption_title, 38);
        sViewsWithIds.put(R.id.card_assumption, 39);
        sViewsWithIds.put(R.id.product_define_product_buy_price_layout, 40);
        sViewsWithIds.put(R.id.edt_buy_price, 41);
        sViewsWithIds.put(R.id.product_define_product_sale_price_layout, 42);
        sViewsWithIds.put(R.id.edt_sale_price, 43);
        sViewsWithIds.put(R.id.tax_type, 44);
        sViewsWithIds.put(R.id.sw_tax_in_price, 45);
        sViewsWithIds.put(R.id.txt_other_features_title, 46);
        sViewsWithIds.put(R.id.card_other_features, 47);
        sViewsWithIds.put(R.id.product_define_order_count_alarm_layout, 48);
        sViewsWithIds.put(R.id.edt_order_count_alarm, 49);
        sViewsWithIds.put(R.id.product_define_order_count_default_layout, 50);
        sViewsWithIds.put(R.id.edt_order_count, 51);
        sViewsWithIds.put(R.id.product_define_shelf_layout, 52);
        sViewsWithIds.put(R.id.edt_shelf, 53);
        sViewsWithIds.put(R.id.product_define_manufacturer_layout, 54);
        sViewsWithIds.put(R.id.edt_manufacturer, 55);
        sViewsWithIds.put(R.id.product_define_product_model_layout, 56);
        sViewsWithIds.put(R.id.edt_product_model, 57);
        sViewsWithIds.put(R.id.product_define_description_layout, 58);
        sViewsWithIds.put(R.id.edt_description, 59);
        sViewsWithIds.put(R.id.product_define_property_layout, 60);
        sViewsWithIds.put(R.id.edt_property, 61);
        sViewsWithIds.put(R.id.lin_img_background, 62);
        sViewsWithIds.put(R.id.img_picture, 63);
    }


    /**
     * Attached to firstEdit on the first pass; onChange runs after each edit and reads the field's
     * current text.
     */
    public final androidx.databinding.InverseBindingListener firstWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstEdit);
        }
    };


    /**
     * Attached to secondEdit in the same pass as firstWatcher.
     */
    public final androidx.databinding.InverseBindingListener secondWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondEdit);
        }
    };


    /**
     * Attached to thirdEdit in the same pass as firstWatcher.
     */
    public final androidx.databinding.InverseBindingListener thirdWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdEdit);
        }
    };
    
    /**
     * Bit 0 comes from onFieldChange, bit 2 from the constructor or invalidateAll, and bit 3 is
     * set only inside executeBindings; the field is changed only under this object's lock.
     */
    public long mDirtyFlags;

    public ProductDefineBindingImpl(View view) {
        // 64 slots cover indices 0 to 63, the highest index in sViewsWithIds.
        this(view, mapBindings(null, view, 64, null, sViewsWithIds));
    }

    private ProductDefineBindingImpl(View view, Object[] objects) {
        // Array slots 1 to 4 hold the views that carry binding tags in the layout; slot 3 is
        // passed before slot 2, following the base constructor's parameter order.
        super(view, (TextInputEditText) objects[1], (TextInputEditText) objects[3], (TextInputEditText) objects[2], (TextInputEditText) objects[4]);

        this.mDirtyFlags = -1L;
        this.firstEdit.setTag(null);
        this.secondEdit.setTag(null);
        this.thirdEdit.setTag(null);
        this.statusView.setTag(null);
        ((LinearLayout) objects[0]).setTag(null);
        this.setRootTag(view);
        synchronized (this) {
            // Set to 4 so the first pass writes all four texts and attaches the watchers.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a change that arrives during this pass triggers
        // another pass.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String statusText = null, remainedInvoiceText = null;
        if ((0x7L & flags) != 0L) {
            // Registering null under id 0 drops any LiveData observed under that id, so
            // onFieldChange stops receiving calls for it.
            updateLiveDataRegistration(0, null);
            if ((flags & 0x7L) != 0L) {
                // Bit 3 exists only within this pass and selects the fixed status label below.
                flags |= 0x8L;
            }
            remainedInvoiceText = "null";
        }
        if ((0x8L & flags) != 0L) {
            statusText = "بدون مالیات و ارزش افزوده";
        }
        // With none of bits 0 to 2 set, the status text stays null and the write block below is
        // skipped as well.
        if ((flags & 0x7L) == 0L) {
            statusText = null;
        }
        if ((0x7L & flags) != 0L) {
            // The first field gets a fixed text, and the second and third fields are cleared each
            // time this block runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstEdit, remainedInvoiceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondEdit, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdEdit, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        // Bit 2 marks the first binding, when the text watchers are attached
        if ((flags & 0x4L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstEdit, null, null, null, this.firstWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondEdit, null, null, null, this.secondWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdEdit, null, null, null, this.thirdWatcher);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object data, int dataId) {
        boolean dataChanged = false;
        if (fieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) data;
        if (dataId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                dataChanged = true;
            }
        }
        return dataChanged;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is in both the text mask 0x7 and the watcher mask, so the next pass rewrites
            // all four views and reattaches the watchers.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variable is handled here, so every id is refused with false.
        return false;
    }
}

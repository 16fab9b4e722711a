/*
 * Binds a ListViewModel's paid amount and item count onto a product-list screen. The amount
 * becomes part of the save button's label and the count is shown in searchHints. Both LiveData
 * values are registered under local ids 0 and 1; onFieldChange turns a change on either into its
 * dirty bit, and executeBindings re-reads only what the bits flag. Construction also checks that
 * an included selected-product layout has five required child views and throws if one is missing.
 * The dirty word is guarded by the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ListViewModel;
import com.cyridex.sefaro.R;
import com.google.android.material.textfield.TextInputEditText;
import app.util.format.PriceFormatter;

public final class ShopProductsBinding extends ListScreenBinding {
    /**
     * Maps layout view ids to slots 12 to 32 of the array mapBindings fills; the lower slots are
     * read by index in the constructor.
     */
    public static final SparseIntArray sViews;
    // Bit 0 marks the total as changed, bit 1 the count, bit 2 the view model, bit 3 a full rebind.
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViews = sparseIntArray;
        sparseIntArray.put(R.id.selected_product, 12);
        sViews.put(R.id.linear_top, 13);
        sViews.put(R.id.main_appbar, 14);
        sViews.put(R.id.img_back, 15);
        sViews.put(R.id.img_help, 16);
        sViews.put(R.id.search_layout, 17);
        sViews.put(R.id.edt_search, 18);
        sViews.put(R.id.barcode_scanner, 19);
        sViews.put(R.id.tab_products_category, 20);
        sViews.put(R.id.rel_sort_list, 21);
        sViews.put(R.id.lin_new_product, 22);
        sViews.put(R.id.txt_sort, 23);
        sViews.put(R.id.recycler_container, 24);
        sViews.put(R.id.recycler_products, 25);
        sViews.put(R.id.lin_not_find, 26);
        sViews.put(R.id.line_define_product, 27);
        sViews.put(R.id.product_empty_add_top, 28);
        sViews.put(R.id.shimmer_ph, 29);
        sViews.put(R.id.shop_product_register_linear, 30);
        sViews.put(R.id.shop_products_basket_relative, 31);
        sViews.put(R.id.img_cart, 32);
    }

    /**
     * mapBindings splits the view tree into 33 slots, which the private constructor casts by
     * index.
     */
    public ShopProductsBinding(View view) {
        this(view, mapBindings(null, view, 33, null, sViews));
    }

    private ShopProductsBinding(View view, Object[] objArr) {
        super(view, (ImageView) objArr[19], (TextView) objArr[4], (TextInputEditText) objArr[18], (AppCompatImageView) objArr[15], (LinearLayoutCompat) objArr[22], (LinearLayoutCompat) objArr[27], (Button) objArr[3], (RecyclerView) objArr[25], (RelativeLayout) objArr[1], (LinearLayout) objArr[30], (ConstraintLayout) objArr[31]);
        // All bits stay set while views are wired; the synchronized block further down narrows the
        // word to bit 3 so the first pass builds both texts.
        this.dirtyFlags = -1L;
        // The included selected-product layout must contain all of its required views.
        if (objArr[12] != null) {
            View selectedProduct = (View) objArr[12];
            int missingId;
            // Children are checked in a fixed order and the first missing one decides the message,
            // so with both card_item and txt_title absent only card_item is reported; 0 means all
            // five were found.
            if (androidx.viewbinding.ViewBindings.findChildViewById(selectedProduct, R.id.card_item) == null) {
                missingId = R.id.card_item;
            } else if (androidx.viewbinding.ViewBindings.findChildViewById(selectedProduct, R.id.img_selected_products) == null) {
                missingId = R.id.img_selected_products;
            } else if (androidx.viewbinding.ViewBindings.findChildViewById(selectedProduct, R.id.products_selected_list_dialpad_img) == null) {
                missingId = R.id.products_selected_list_dialpad_img;
            } else if (androidx.viewbinding.ViewBindings.findChildViewById(selectedProduct, R.id.shop_factor_item_divider_line) == null) {
                missingId = R.id.shop_factor_item_divider_line;
            } else if (androidx.viewbinding.ViewBindings.findChildViewById(selectedProduct, R.id.txt_title) == null) {
                missingId = R.id.txt_title;
            } else {
                missingId = 0;
            }
            if (missingId != 0) {
                // The full resource name of the missing id goes into the exception message.
                String resourceName = selectedProduct.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // searchHints and tvSaveList are the two views executeBindings writes; their tags are
        // cleared along with the other captured views.
        this.searchHints.setTag(null);
        this.tvSaveList.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        ((LinearLayout) objArr[2]).setTag(null);
        // Slots 5 to 11 may be null, so each is passed to FactorImageViews.bind only when present.
        View view2 = (View) objArr[5];
        if (view2 != null) {
            FactorImageViews.bind(view2);
        }
        View view3 = (View) objArr[6];
        if (view3 != null) {
            FactorImageViews.bind(view3);
        }
        View view4 = (View) objArr[7];
        if (view4 != null) {
            FactorImageViews.bind(view4);
        }
        View view5 = (View) objArr[8];
        if (view5 != null) {
            FactorImageViews.bind(view5);
        }
        View view6 = (View) objArr[9];
        if (view6 != null) {
            FactorImageViews.bind(view6);
        }
        View view7 = (View) objArr[10];
        if (view7 != null) {
            FactorImageViews.bind(view7);
        }
        View view8 = (View) objArr[11];
        if (view8 != null) {
            FactorImageViews.bind(view8);
        }
        this.vendorListBody.setTag(null);
        setRootTag(view);
        // This runs after the child check, so a layout that throws never requests a rebind.
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Paid amount, local id 0; only field id 0 sets bit value 1, other ids return false.
     */
    private boolean onChangeViewModelTotal(MutableLiveData<Double> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Item count, local id 1; field id 0 sets bit value 2.
     */
    private boolean onChangeViewModelTotalCount(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Snapshots and clears the dirty word under the lock so changes during the pass are kept for
     * the next one. Mask 13 is 8+4+1, the label's inputs; mask 14 is 8+4+2, the count's. If only
     * the count changes the word is 2, so 13&2 is 0 and the button label stays as it is while
     * searchHints gets the new count.
     */
    @Override // h0.n_2
    public void executeBindings() {
        long dirty;
        String buttonText;
        String countText = null;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ListViewModel listViewModel = this.mViewModel;
        if ((15 & dirty) != 0) {
            if ((13 & dirty) != 0) {
                // A null view model yields null LiveData, and a null value is then passed to
                // PriceFormatter.format.
                MutableLiveData<Double> totalData = listViewModel != null ? listViewModel.getPaidAmount() : null;
                updateLiveDataRegistration(0, totalData);
                String formattedTotal = PriceFormatter.format(totalData != null ? totalData.getValue() : null, true);
                Button button = this.tvSaveList;
                // The label is the continue text, a space, then in parentheses the total text, a
                // space and the formatted amount; with texts "Continue" and "Total" and amount
                // "500" it reads "Continue (Total 500)".
                buttonText = button.getResources().getString(R.string.continue_register_factor) + " (" + button.getResources().getString(R.string.total) + " " + formattedTotal + ")";
            } else {
                buttonText = null;
            }
            if ((14 & dirty) != 0) {
                MutableLiveData<Integer> countData = listViewModel != null ? listViewModel.getItemCount() : null;
                updateLiveDataRegistration(1, countData);
                // safeUnbox turns a null count into 0, so a missing value shows "0"; a count of 7
                // shows "7".
                countText = String.valueOf(safeUnbox(countData != null ? countData.getValue() : null));
            }
        } else {
            buttonText = null;
        }
        // Each text is written only under the mask that computed it, so the null starting values
        // never reach a view.
        if ((14 & dirty) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchHints, countText);
        }
        if ((dirty & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSaveList, buttonText);
        }
    }

    @Override // h0.n_2
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Local id 0 is the paid amount and 1 the count, matching the updateLiveDataRegistration
     * calls; any other id returns false.
     */
    @Override // h0.n_2
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeViewModelTotalCount((MutableLiveData) object, fieldId);
        }
        return onChangeViewModelTotal((MutableLiveData) object, fieldId);
    }

    /**
     * Bit 4 is in both masks, so a new model re-registers and re-reads both LiveData values on the
     * next pass.
     */
    @Override // app.ui.binding.ListScreenBinding
    public void setViewModel(ListViewModel listViewModel) {
        this.mViewModel = listViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * Overwrites the word with bit 3, which both masks include, so both texts are rebuilt.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Only id 12 is handled, through setViewModel; other ids return false, and a non-ListViewModel
     * under 12 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((ListViewModel) variable);
            return true;
        }
        return false;
    }
}

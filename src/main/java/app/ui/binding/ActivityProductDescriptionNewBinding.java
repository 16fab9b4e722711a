/*
 * Binds the product-description layout to a ProductDescriptionViewModel and shows the selected
 * Kala's name and a stock label. setViewModel stores the model and sets dirty bit 4.
 * executeBindings then reads the model's selected-kala and counter LiveData, registers them as
 * observed fields 0 and 1, and writes titleText and stockText. When either LiveData changes,
 * onFieldChange sets bit 1 or bit 2, so the next pass rewrites only the matching text. Bit 8 marks
 * the initial bind, which refreshes both texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.store.viewmodel.ProductDescriptionViewModel;
import com.cyridex.gheyasintegrated.component.ActionButton;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityProductDescriptionNewBinding extends ProductDetailBindingBase {
    /**
     * Slots 1 and 2 are not in this table. The constructor uses them as the title and stock
     * TextViews that executeBindings writes.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;


    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.edit, 6);
        sViewsWithIds.put(R.id.image_card, 7);
        sViewsWithIds.put(R.id.product_image, 8);
        sViewsWithIds.put(R.id.buy_invoice_action, 9);
        sViewsWithIds.put(R.id.sale_invoice_action, 10);
        sViewsWithIds.put(R.id.tabs, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
    }

    public ActivityProductDescriptionNewBinding(View view) {
        // The slot count of 13 is one more than the highest mapped index, 12.
        this(view, mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private ActivityProductDescriptionNewBinding(View view, Object[] views) {
        // The arguments are positional. The title is views[1] and the stock is views[2], and these
        // become titleText and stockText in the base.
        super(view, (MaterialButton) views[4], (ActionButton) views[9], (MaterialButton) views[5], (MaterialButton) views[6], (ImageView) views[8], (TextView) views[1], (ActionButton) views[10], (TextView) views[2], (TabLayout) views[11], (ViewPager2) views[12]);
        MaterialButton back = (MaterialButton) views[4];
        ActionButton buyInvoiceAction = (ActionButton) views[9];
        MaterialButton delete = (MaterialButton) views[5];
        MaterialButton edit = (MaterialButton) views[6];
        MaterialCardView imageCard = (MaterialCardView) views[7];
        ImageView productImage = (ImageView) views[8];
        TextView productTitle = (TextView) views[1];
        ActionButton saleInvoiceAction = (ActionButton) views[10];
        TextView stock = (TextView) views[2];
        TabLayout tabs = (TabLayout) views[11];
        ConstraintLayout toolbar = (ConstraintLayout) views[3];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // The root and the two written text views have their tags cleared after mapping.
        // setRootTag then attaches this binding to the root.
        this.titleText.setTag(null);
        this.stockText.setTag(null);
        setRootTag(view);
        // Bit 8 lies inside both masks 13 (1|4|8) and 14 (2|4|8), so the first pass computes the
        // title and the stock.
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(ProductDescriptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 is in both masks, so a new model refreshes both texts and moves the LiveData
            // registrations to the new model's objects.
            this.mDirtyFlags |= 4L;
        }
        // Id 12 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selected-kala LiveData and field 1 is the counter. Only fieldId 0
        // marks a bit. Any other id, or an unknown local field, returns false and leaves the flags
        // unchanged.
        boolean mFlag = false;
        switch(localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData<Kala> mutable_object = (androidx.lifecycle.MutableLiveData<Kala>) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }
                    mFlag = true;
                }
                return mFlag;
            case 1:
                androidx.lifecycle.MutableLiveData<Integer> mutable_integer = (androidx.lifecycle.MutableLiveData<Integer>) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                    }
                    mFlag = true;
                }
                return mFlag;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared inside one lock. A change that arrives during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Dirty bits: 1 = selected kala, 2 = stock counter, 4 = view model
        ProductDescriptionViewModel viewModel = this.viewModel;
        String mKalaGetName = null;
        String stockLabel = null;
        // 15 covers all four bits. When it is 0, both labels stay null and neither text is
        // written.
        if((dirtyFlags & 15L) != 0L) {
            if((dirtyFlags & 13L) != 0L) {
                androidx.lifecycle.MutableLiveData<Kala> mObject = null;
                if(viewModel != null) {
                    mObject = viewModel.getSelectedKala();
                }
                // Registering the current LiveData, or null when there is no model, lets
                // onFieldChange fire for the object that is now in use.
                this.updateLiveDataRegistration(0, mObject);
                // A missing model, LiveData or value leaves mKalaGetName null.
                Kala mKala = mObject != null ? mObject.getValue() : null;
                if(mKala != null) {
                    mKalaGetName = mKala.getName();
                }
            }
            if((dirtyFlags & 14L) != 0L) {
                androidx.lifecycle.MutableLiveData<Integer> mInteger = null;
                if(viewModel != null) {
                    mInteger = viewModel.getCounter();
                }
                this.updateLiveDataRegistration(1, mInteger);
                Integer mCounter = mInteger != null ? mInteger.getValue() : null;
                // safeUnbox turns a null counter into 0. For example, a counter of 7 gives the
                // fixed prefix followed by "7", and a null counter gives the prefix followed by
                // "0".
                int stock = safeUnbox(mCounter);
                stockLabel = "موجودی: " + String.valueOf(stock);
            }
        }
        // The writes use the same masks as the computations. For example, dirtyFlags 2 gives 2&13
        // = 0 and 2&14 = 2, so only stockText is set.
        if((dirtyFlags & 13L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mKalaGetName);
        }
        if((dirtyFlags & 14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, stockLabel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 8 replaces any pending bits. Because 8 is in both masks, everything is
            // recomputed anyway.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12, the view model, is handled. Every other id returns false.
        if (12 == variableId) {
            setViewModel((ProductDescriptionViewModel) variable);
            return true;
        }
        return false;
    }
}

/*
 * Ties the product categories layout to its base class: the back image, the new-category button
 * and the recycler are found by id and passed up. It declares no variables and observes nothing.
 * For that reason a rebind only clears the pending flag, and setVariable and onFieldChange always
 * return false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

public final class ActivityProductCategoriesBinding extends ProductCategoriesBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds just one meaning: a nonzero value is a pending rebind. Each read and write takes the
     * lock on this.
     */
    public long mDirtyFlags;

    public ActivityProductCategoriesBinding(View view) {
        // Five slots: 0 is the root layout and 1 to 4 come from the ids table. Slot 1, the
        // toolbar, is mapped but not kept.
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private ActivityProductCategoriesBinding(View view, Object[] bindings) {
        super(view, (ImageView) bindings[2], (MaterialButton) bindings[4], (RecyclerView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Replaces the -1 set above with 1, so that hasPendingBindings reports true until the
            // first executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No values are bound, so a pass only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.new_category, 4);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag and requesting a rebind lets hasPendingBindings report work until
            // the next pass clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

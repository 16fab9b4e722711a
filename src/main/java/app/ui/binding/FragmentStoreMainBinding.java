/*
 * Ties the store main layout to its base class: the home button, the latest-products recycler and
 * the new-product card are found by id and passed up. It declares no variables and observes
 * nothing. For that reason executeBindings only clears the pending flag, and setVariable and
 * onFieldChange always return false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public final class FragmentStoreMainBinding extends ListCardBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * A nonzero value means a rebind is pending; each access locks on this.
     */
    public long mDirtyFlags;

    public FragmentStoreMainBinding(View view) {
        // Six slots: the root plus five ids. The toolbar in slot 1 and notifications in slot 3 are
        // mapped but not handed to the base class.
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private FragmentStoreMainBinding(View view, Object[] bindings) {
        super(view, (MaterialButton) bindings[2], (RecyclerView) bindings[5], (MaterialCardView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Overwrites the -1 from above so that a single pass clears all pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this only marks the layout as up to date.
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
        sViewsWithIds.put(R.id.home, 2);
        sViewsWithIds.put(R.id.notifications, 3);
        sViewsWithIds.put(R.id.new_product, 4);
        sViewsWithIds.put(R.id.latest_products, 5);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Maps the product-units layout into a ListBinding that has no bound variables. The constructor
 * passes the back button, floating action button and list to the base class, and executeBindings
 * has nothing to update except clearing dirtyFlags. The flag only tells hasPendingBindings whether
 * a pass is still owed after the constructor or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import androidx.databinding.ViewDataBinding;

public final class ActivityProductUnitsBinding extends ListBinding {

    /**
     * Slot numbers for the layout ids. Slot 0 is the root CoordinatorLayout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.toolbar, 1);
        viewIndexes.put(R.id.back, 2);
        viewIndexes.put(R.id.notifications, 3);
        viewIndexes.put(R.id.help, 4);
        viewIndexes.put(R.id.recycler, 5);
        viewIndexes.put(R.id.fab, 6);
    }

    public ActivityProductUnitsBinding(View root) {
        // 7 slots: the root plus the six ids listed above.
        this(root, mapBindings(null, root, 7, null, viewIndexes));
    }

    private ActivityProductUnitsBinding(View root, Object[] bindings) {
        // Slots 2 (back), 6 (fab) and 5 (recycler) are passed on. Toolbar, notifications and help
        // are mapped but not kept.
        super(root, (MaterialButton) bindings[2],
                (ExtendedFloatingActionButton) bindings[6], (RecyclerView) bindings[5]);

        ((CoordinatorLayout) bindings[0]).setTag(null);

        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }
    /**
     * No observables are registered, so no field change can trigger a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int localFieldId2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }
}

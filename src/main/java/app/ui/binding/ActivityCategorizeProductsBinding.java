/*
 * Binds a layout whose four id-bearing views are indexed 1 to 4, with slot 0 read as the root
 * ConstraintLayout. It declares no variables and observes nothing, so a rebind only clears the
 * single invalidate-all flag. The public constructor maps the views, the private one clears the
 * root tag and marks everything dirty, and executeBindings later resets that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyridex.sefaro.R;

public final class ActivityCategorizeProductsBinding extends ViewBindingBase  {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // Pre-increment gives the first id slot 1, leaving slot 0 for the root, so the last id
        // lands on slot 4.
        int index = 0;
        viewIdToIndex.put(R.id.back, ++index);
        viewIdToIndex.put(R.id.activity_shop_product_group_add_toolbar, ++index);
        viewIdToIndex.put(R.id.search, ++index);
        viewIdToIndex.put(R.id.activity_shop_product_group_add_product_recycler, ++index);
    }

    public ActivityCategorizeProductsBinding(@NonNull View rootView) {
        // 5 is the array size: it covers slots 0 to 4, one past the highest index put in the map.
        this(rootView, mapBindings(null, rootView, 5, null, viewIdToIndex));
    }
    private ActivityCategorizeProductsBinding(View root, Object[] bindings) {
        super(null, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
                // Bit 0x1 is the only flag, and setting it keeps hasPendingBindings true until
                // executeBindings runs.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound here, so clearing the flag is the whole rebind.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call reports false.
        return false;
    }
}

/*
 * Data binding for a layout whose root must be a LinearLayout and which has no bound variables or
 * views with IDs, so mapBindings collects only the root into slot 0. The constructor clears the
 * root's tag, tags the root with this binding and marks the binding dirty. executeBindings writes
 * nothing to any view and only resets the flags, so the class just reports whether a rebind is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.cyridex.sefaro.R;

public final class FragmentShopMainReportBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    public long mDirtyFlags = -1L;

    public FragmentShopMainReportBinding(View root) {
        this(root, mapBindings(null, root, 1, null, sViewsWithIds));
    }

    private FragmentShopMainReportBinding(View root, Object[] bindings) {
        super(null, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings sets
            // the flags back to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

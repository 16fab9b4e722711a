/*
 * Concrete binding for the database-chooser layout. The constructor fills five slots with
 * mapBindings (the root FrameLayout at 0 and the four id-mapped views at 1 to 4), passes the four
 * views to ChooseDbBinding, and requests one rebind. With no variables or observables, dirtyFlags
 * only records that a rebind is pending, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;

public final class FragmentChooseDbBinding extends ChooseDbBinding {

    /**
     * The ids map to slots 1 to 4; slot 0, the root, is not listed here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.select, 4);
    }

    public FragmentChooseDbBinding(@NonNull View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private FragmentChooseDbBinding(@NonNull View root, @NonNull Object[] bindings) {
        // progress_bar comes from slot 3, recycler_view from 2, select from 4 and text from 1, in
        // the parameter order of ChooseDbBinding.
        super(
                root,
                (CircularProgressIndicator) bindings[3],
                (RecyclerView) bindings[2],
                (MaterialButton) bindings[4],
                (MaterialTextView) bindings[1]);

        FrameLayout frame = (FrameLayout) bindings[0];
        // The root's tag is reset after mapping, and then setRootTag attaches this binding to the
        // view.
        frame.setTag(null);
        setRootTag(root);
        // Bit 1 is set under the lock before requestRebind(). e() in this class does no view work and only
        // clears it.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    /**
     * Starts at -1, and the constructor body then assigns 1. hasPendingBindings stays true until
     * the scheduled executeBindings zeroes it.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

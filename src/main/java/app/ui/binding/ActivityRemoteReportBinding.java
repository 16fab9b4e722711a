/*
 * Binding for a layout holding one RecyclerView, which the constructor passes straight to
 * RecyclerBinding instead of looking it up through mapBindings. It tracks no variables or
 * observables: dirtyFlags starts at 0, invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;

public final class ActivityRemoteReportBinding extends RecyclerBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
    }

    public ActivityRemoteReportBinding(@NonNull View root, @NonNull RecyclerView recycler) {
        super(root, recycler);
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

    public long dirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

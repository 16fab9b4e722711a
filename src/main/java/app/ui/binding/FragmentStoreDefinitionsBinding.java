/*
 * Binds a screen with a toolbar, buttons and a recycler but no data variables, so executeBindings
 * only clears the pending flag. The constructor finds the views through mapBindings in a six-slot
 * array and passes the home button and the recycler to RecyclerButtonBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;

public final class FragmentStoreDefinitionsBinding extends RecyclerButtonBinding {
    public static final SparseIntArray idMap;
    /**
     * Bit 1 means a full rebind is pending.
     */
    public long dirtyFlags = -1;


    static {
        idMap = new SparseIntArray();
        // The toolbar, notifications and help views occupy slots 1, 3 and 4 but are not kept as
        // fields; only slots 2 and 5 go to the base class.
        idMap.put(R.id.toolbar, 1);
        idMap.put(R.id.home, 2);
        idMap.put(R.id.notifications, 3);
        idMap.put(R.id.help, 4);
        idMap.put(R.id.recycler, 5);
    }


    public FragmentStoreDefinitionsBinding(View view) {
        this(view, mapBindings(null, view, 6, null, idMap));
    }

    private FragmentStoreDefinitionsBinding(View view, Object[] objArr) {
        super(view, (MaterialButton) objArr[2], (RecyclerView) objArr[5]);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observers are registered, so no change is accepted.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }
}

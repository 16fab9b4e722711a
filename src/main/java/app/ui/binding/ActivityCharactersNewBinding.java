/*
 * Binds a layout that has a bottom navigation view and no data variables, so binding work is only
 * dirty-flag bookkeeping. The constructor finds the views through mapBindings, passes the
 * navigation view to BottomNavBinding and requests a first rebind. executeBindings then just
 * clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyridex.sefaro.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.databinding.ViewDataBinding;

public final class ActivityCharactersNewBinding extends BottomNavBinding {
    public static final SparseIntArray idMap;
    /**
     * Bit 1 means a full rebind is pending. The value stays -1 until the constructor replaces it.
     */
    public long dirtyFlags = -1;


    static {
        idMap = new SparseIntArray();
        // Slot 1 of the two-slot array returned by mapBindings; slot 0 is the root.
        idMap.put(R.id.bottom_nav, 1);
    }

    public ActivityCharactersNewBinding(View view) {
        this(view, mapBindings(null, view, 2, null, idMap));
    }

    private ActivityCharactersNewBinding(View view, Object[] objArr) {
        super(view, (BottomNavigationView) objArr[1]);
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
        // No observable fields are registered, so no change is ever accepted.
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

/*
 * Maps a search field, a recycler view and a no-result view inside a coordinator root, with no
 * variables, observables or bound expressions. The views are cast but kept only as locals, and
 * none is passed to PayReceiveBindingBase. One dirty bit marks the first pass, and executeBindings
 * only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.component.NestedCoordinatorLayout;
import com.cyridex.gheyasintegrated.component.NoResult;
import com.cyridex.sefaro.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentProductBuyHistoryBinding extends PayReceiveBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.search, 1);
        VIEW_IDS.put(R.id.recycler, 2);
        VIEW_IDS.put(R.id.no_result, 3);
    }

    public long dirtyFlags = -1L;

    public FragmentProductBuyHistoryBinding(View view) {
        this(view, mapBindings(null, view, 4, null, VIEW_IDS));
    }

    private FragmentProductBuyHistoryBinding(View view, Object[] objects) {
        // The 0 reserves no observable slots, which matches onFieldChange handling none.
        super(null, view, 0);
        NoResult noResult = (NoResult) objects[3];;
        RecyclerView recycler = (RecyclerView) objects[2];;
        TextInputEditText search = (TextInputEditText) objects[1];;
        NestedCoordinatorLayout mboundView0 = (NestedCoordinatorLayout) objects[0];
        mboundView0.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // hasPendingBindings reports true until executeBindings resets this to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

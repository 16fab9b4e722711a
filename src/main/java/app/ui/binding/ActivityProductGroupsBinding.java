/*
 * Binds the product groups layout, which has no variables and no observed data. The constructor
 * collects seven views by id and passes six of them to the base class. The flag methods only track
 * whether the single initial pass is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.ViewDataBinding;

public final class ActivityProductGroupsBinding extends ProductGroupsBinding {

    /**
     * Slots 1 to 6 are listed here; slot 0 is the root CoordinatorLayout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.img_back, 1);
        sparseIntArray.put(R.id.img_search, 2);
        sparseIntArray.put(R.id.lay_search, 3);
        sparseIntArray.put(R.id.edt_search, 4);
        sparseIntArray.put(R.id.recycler, 5);
        sparseIntArray.put(R.id.float_btn, 6);
    }

    public ActivityProductGroupsBinding(View view) {
        // 7 is the array length, slots 0 through 6.
        this(view, mapBindings(null, view, 7, null, viewIdMap));
    }

    private ActivityProductGroupsBinding(View view, Object[] os) {
        // Slots go to the base in its parameter order: 4 search text, 6 floating button, 1 back
        // image, 2 search image, 3 search layout, 5 recycler.
        super(view, (TextInputEditText) os[4], (ExtendedFloatingActionButton) os[6], (AppCompatImageView) os[1], (AppCompatImageView) os[2], (TextInputLayout) os[3], (RecyclerView) os[5]);
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) os[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Flag 1 marks the one pending pass, and executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No expressions are bound, so a pass only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object sender, int localFieldId) {
        // No fields are observed, so every change notification is declined.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}

/*
 * Binds a store filter layout that has no observed values and no variables. The constructor casts
 * the laid-out views and hands five of them to StoreFilterBinding. The refresh cycle only clears
 * the single 0x1 flag: executeBindings writes nothing into views, onFieldChange always reports no
 * change, and setVariable rejects every id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityStoreFilterBinding extends StoreFilterBinding {

    /**
     * Maps layout view ids to slots 1 to 8; slot 0 is the root layout.
     */
    public static final SparseIntArray viewIndices = new SparseIntArray();

    static {
        viewIndices.put(R.id.toolbar, 1);
        viewIndices.put(R.id.close, 2);
        viewIndices.put(R.id.categories, 3);
        viewIndices.put(R.id.category_title, 4);
        viewIndices.put(R.id.category_arrow, 5);
        viewIndices.put(R.id.bottom_bar, 6);
        viewIndices.put(R.id.submit, 7);
        viewIndices.put(R.id.remove, 8);
    }

    public long dirtyFlags;

    public ActivityStoreFilterBinding(View root) {
        this(root, mapBindings(null, root, 9, null, viewIndices));
    }

    private ActivityStoreFilterBinding(View root, Object[] bindings) {
        super(root, (ConstraintLayout) bindings[3], (ImageView) bindings[5], (MaterialButton) bindings[2], (MaterialButton) bindings[8], (MaterialButton) bindings[7]);
        dirtyFlags = -1;

        LinearLayout bottomBar = (LinearLayout) bindings[6];
        TextView categoryTitle = (TextView) bindings[4];
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        ConstraintLayout rootView = (ConstraintLayout) bindings[1];
        setRootTag(root);
        synchronized (this) {
            // 0x1 is the only bit used; it marks one pending pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass, so hasPendingBindings returns false afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Requests a rebind that only clears the flag again, since no view text is bound here.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Maps a return-factor list screen's views into the HelpListBinding fields, with no variables or
 * data expressions to evaluate. Its dirty flags only record that a pass is pending: 2 marks a full
 * refresh, and executeBindings just clears them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.component.HelpComponent;
import com.cyridex.sefaro.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityShopReturnFactorListBinding extends HelpListBinding {
    /**
     * Maps ids to slots 1 to 9; slot 0 is the root layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.main_toolbar, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.img_back, 3);
        sViewsWithIds.put(R.id.img_search, 4);
        sViewsWithIds.put(R.id.lay_search, 5);
        sViewsWithIds.put(R.id.edt_search, 6);
        sViewsWithIds.put(R.id.shop_factor_list_help_component, 7);
        sViewsWithIds.put(R.id.rel_main_list, 8);
        sViewsWithIds.put(R.id.recycler_factor, 9);
    }

    public ActivityShopReturnFactorListBinding(View root) {
        // 10 slots: the root at 0 plus the nine id-mapped views.
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed on from here.
    private ActivityShopReturnFactorListBinding(View root, Object[] bindings) {
        // Hands the base the views from slots 3, 1, 9, 7 and 2, in the base constructor's
        // parameter order.
        super(root, (AppCompatImageView) bindings[3], (RelativeLayout) bindings[1], (RecyclerView) bindings[9], (HelpComponent) bindings[7], (MaterialTextView) bindings[2]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 2 is the only bit this binding ever sets.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // With nothing to evaluate, clearing the flags is all a pass does; it is what turns
        // hasPendingBindings false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

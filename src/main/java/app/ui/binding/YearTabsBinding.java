/*
 * Binding for a layout with a tab bar and a view pager that has no variables and no bound
 * expressions. executeBindings only clears dirtyFlags, onFieldChange and setVariable always return
 * false, and invalidateAll just sets a flag and requests a rebind, which clears the flag again.
 * The views themselves are handed to the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.cyridex.sefaro.R;
import com.google.android.material.tabs.TabLayout;

public final class YearTabsBinding extends FactorTabsBindingBase {

    public long dirtyFlags;

    public YearTabsBinding(View root, ImageView imageView, TabLayout tabLayout, ViewPager2 viewPager) {
        super(root, imageView, tabLayout, viewPager);
    }

    /**
     * slot numbers 1 to 8 for the layout's view ids.
     */
    public static final SparseIntArray viewIndices;
    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.toolbar, 1);
        viewIndices.put(R.id.rel_year_, 2);
        viewIndices.put(R.id.toolbar_year, 3);
        viewIndices.put(R.id.txt_year, 4);
        viewIndices.put(R.id.back_button, 5);
        viewIndices.put(R.id.factor_view_title_txt, 6);
        viewIndices.put(R.id.tab_layout, 7);
        viewIndices.put(R.id.view_pager, 8);
    }

    /**
     * nothing is written to any view; clearing the flags is all a rebind does, so
     * hasPendingBindings is false afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * bit 0 only marks a pending rebind, since executeBindings has no values to refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * no variable id is accepted, so every call returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

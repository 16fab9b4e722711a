/*
 * Concrete binding for an invoice list layout that has no variables. It maps the layout's views
 * into an 18-slot array. It passes the search field, the back and filter images, the no-result
 * view, the recycler and the shimmer placeholder to ManageInvoicesBinding. It then binds up to
 * seven included layouts through FactorImageViews. Nothing is observed, so executeBindings only
 * clears the dirty flag, and both onFieldChange and setVariable return false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyridex.gheyasintegrated.component.NoResult;
import com.cyridex.sefaro.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;

public final class FactorListBinding extends ManageInvoicesBinding {
    public long dirtyFlags = -1L;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Ids map to slots 9 to 17. Slots 0 to 8 hold the root, the container and the included
        // layouts.
        viewIdMap.put(R.id.header, 9);
        viewIdMap.put(R.id.img_back, 10);
        viewIdMap.put(R.id.img_help, 11);
        viewIdMap.put(R.id.img_notification, 12);
        viewIdMap.put(R.id.edt_search, 13);
        viewIdMap.put(R.id.img_filter, 14);
        viewIdMap.put(R.id.recycler_factor, 15);
        viewIdMap.put(R.id.no_result, 16);
        viewIdMap.put(R.id.shimmer_ph, 17);
    }

    public FactorListBinding(View view) {
        // The array size is 18, one more than the highest mapped slot, 17.
        this(view, mapBindings(null, view, 18, null, viewIdMap));
    }

    private FactorListBinding(View view, Object[] os) {
        // Slots are cast in ManageInvoicesBinding's parameter order; a slot holding a view of
        // another type fails at its cast.
        super(view, (TextInputEditText) os[13],
                (AppCompatImageView) os[10],
                (AppCompatImageView) os[14],
                (NoResult) os[16],
                (RecyclerView) os[15],
                (ShimmerFrameLayout) os[17]);

        LinearLayout header = (LinearLayout) os[9];
        AppCompatImageView imgBack = (AppCompatImageView) os[10];
        AppCompatImageView imgFilter = (AppCompatImageView) os[14];
        AppCompatImageView imgHelp = (AppCompatImageView) os[11];
        AppCompatImageView imgNotification = (AppCompatImageView) os[12];

        ((RelativeLayout) os[0]).setTag(null);
        ((LinearLayout) os[1]).setTag(null);

        // Included layouts are bound only when present
        if (os[2] != null) FactorImageViews.bind((View) os[2]);
        // An include absent from the inflated layout leaves its slot null and is skipped, so slots
        // 3 to 8 follow the same null check.
        if (os[3] != null) FactorImageViews.bind((View) os[3]);
        if (os[4] != null) FactorImageViews.bind((View) os[4]);
        if (os[5] != null) FactorImageViews.bind((View) os[5]);
        if (os[6] != null) FactorImageViews.bind((View) os[6]);
        if (os[7] != null) FactorImageViews.bind((View) os[7]);
        if (os[8] != null) FactorImageViews.bind((View) os[8]);

        setRootTag(view);

        synchronized (this) {
            // 1 is the only dirty bit. It keeps hasPendingBindings true until the first pass
            // clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind; clearing the flag is what lets hasPendingBindings report false
        // afterwards.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object obj, int fieldId) {
        // No field is observed, so no change can mark this binding dirty.
        return false;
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}

/*
 * Binds a barcode-scanner screen whose layout has no data expressions. It maps the scanner view,
 * list and submit button into slots and passes the first two to BarcodeScannerBaseBinding.
 * executeBindings only clears the pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import androidx.databinding.ViewDataBinding;

public final class ActivitySelectProductsViaBarcodeScannerBinding extends BarcodeScannerBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The slot numbers index the 4-element array from mapBindings; slot 0 is the tagged root
        // container.
        sparseIntArray.put(R.id.barcode_scanner, 1);
        sparseIntArray.put(R.id.recycler_view, 2);
        sparseIntArray.put(R.id.btn_submit, 3);
    }

    public ActivitySelectProductsViaBarcodeScannerBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ActivitySelectProductsViaBarcodeScannerBinding(View root, Object[] bindings) {
        super(root, (DecoratedBarcodeView) bindings[1],
              (RecyclerView) bindings[2]);
        this.mDirtyFlags = -1;
        Button btnSubmit = (Button) bindings[3];
        LinearLayout layoutContainer = (LinearLayout) bindings[0];
        // Clears the root's tag once it has been used to locate the view.
        layoutContainer.setTag((Object) null);

        setRootTag(root);
        synchronized (this) {
            // Bit 1 marks the initial pass, so hasPendingBindings is true until the first
            // executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // There are no values to push, so a pass only clears the pending flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int handlerIndex, Object obj, int changeType) {
        // No observable fields are registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }
}

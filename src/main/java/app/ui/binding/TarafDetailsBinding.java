/*
 * Concrete binding for TarafActionsBaseBinding over a LinearLayout root with four buttons.
 * mapBindings fills five slots, with the root at 0 and the buttons at 1 to 4 by the IDs in
 * sViewsWithIds, and the constructor passes slots 1 to 4 to the base class. Setting the view
 * model, directly or through setVariable with ID 12, ORs in dirty bit 0x1 and requests a rebind,
 * whereas invalidateAll replaces the flags with 0x2. executeBindings only clears the flags, so the
 * view model is stored but not written into any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import app.invoicing.SectionViewModel;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;

public final class TarafDetailsBinding extends TarafActionsBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.primary_button, 1);
        sViewsWithIds.put(R.id.secondary_button, 2);
        sViewsWithIds.put(R.id.tertiary_button, 3);
        sViewsWithIds.put(R.id.transactions_button, 4);
    }

    public long mDirtyFlags = -1L;

    public TarafDetailsBinding(View root) {
        // The 5 must stay one more than the largest slot index in sViewsWithIds.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private TarafDetailsBinding(View root, Object[] bindings) {
        super(root, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((SectionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

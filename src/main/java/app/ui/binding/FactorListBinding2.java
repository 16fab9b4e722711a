/*
 * Binds a list screen's progress indicator to the loading LiveData of a FactorListViewModel.
 * setModel or a change in that LiveData sets a bit in dirtyFlags and requests a rebind;
 * executeBindings then shows the indicator while loading and removes it from layout otherwise. The
 * other mapped views are handed to ChipListBinding with no binding logic here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.FactorListViewModel;

public final class FactorListBinding2 extends ChipListBinding {
    /**
     * View ids for slots 2 to 8 of the nine-entry array; slot 0 is the root layout and slot 1 the
     * progress indicator, neither listed here.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Bits: 1 loading LiveData changed, 2 model replaced, 4 full rebind; 8 and 16 are ORed in
     * during executeBindings to record the loading branch.
     */
    public long dirtyFlags = -1L;

    static {
        idToIndex.put(R.id.toolbar, 2);
        idToIndex.put(R.id.back, 3);
        idToIndex.put(R.id.title, 4);
        idToIndex.put(R.id.chips, 5);
        idToIndex.put(R.id.query, 6);
        idToIndex.put(R.id.upload, 7);
        idToIndex.put(R.id.recycler, 8);
    }

    public FactorListBinding2(View root) {
        this(root, mapBindings(null, root, 9, null, idToIndex));
    }

    // The views are mapped once and then handed to the super constructor.
    private FactorListBinding2(View root, Object[] bindings) {
        super(root,
                (MaterialButton) bindings[3],
                (LinearProgressIndicator) bindings[1],
                (Chip) bindings[6],
                (RecyclerView) bindings[8],
                (Chip) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        progressIndicator.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Starting with 4 makes the first pass read the loading state; with no model yet the
            // value is null, so the indicator is set to GONE.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setModel(FactorListViewModel factorListViewModel) {
        this.model = factorListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 12 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        int i;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FactorListViewModel factorListViewModel = this.model;
        int i2 = 0;
        // 7 is 4|2|1, so any external bit re-reads the loading LiveData and registers it in slot
        // 0, moving the observer to a new model's LiveData.
        if ((dirtyFlags2 & 7) != 0) {
            MutableLiveData<Boolean> visible = factorListViewModel != null ? factorListViewModel.getLoading() : null;
            updateLiveDataRegistration(0, visible);
            boolean safeUnbox = safeUnbox(visible != null ? visible.getValue() : null);
            if ((dirtyFlags2 & 7) != 0) {
                dirtyFlags2 |= safeUnbox ? 16 : 8;
            }
            if (!safeUnbox) {
                // 8 is View.GONE and 0 View.VISIBLE: a false or null loading value removes the
                // indicator from layout instead of only hiding it.
                i2 = 8;
            }
            i = i2;
        } else {
            i = 0;
        }
        if ((7 & dirtyFlags2) != 0) {
            this.progressIndicator.setVisibility(i);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the only one registered, so any other local field id reports no change.
        if (i != 0) {
            return false;
        }
        return onChangeListViewModelVisible((MutableLiveData<Boolean>) obj, i2);
    }

    private boolean onChangeListViewModelVisible(MutableLiveData<Boolean> value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4, which mask 7 still covers, so nothing that was
            // pending is skipped.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setModel((FactorListViewModel) variable);
            return true;
        }
        return false;
    }
}

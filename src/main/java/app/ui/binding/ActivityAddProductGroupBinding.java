/*
 * Data binding for a product group form: it holds an AddProductGroupViewModel, watches that
 * model's selectedGroup LiveData, copies the group's name into typeDropdown and writes edits back
 * into that group. setViewModel or a LiveData change sets a dirty bit and requests a rebind, and
 * executeBindings then reads and clears the bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.store.viewmodel.AddProductGroupViewModel;
import com.cyridex.sefaro.R;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Kala_Grp;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;

public final class ActivityAddProductGroupBinding extends ShopFormBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_add_product, 1);
        sViewsWithIds.put(R.id.button_category, 2);
        sViewsWithIds.put(R.id.button_save, 3);
        sViewsWithIds.put(R.id.button_select_products, 4);
        sViewsWithIds.put(R.id.rv_products, 5);
    }

    /**
     * Bits: 0x1 means the view model was replaced, 0x2 a full invalidate and 0x4 a selectedGroup
     * change; the constructor's invalidateAll overwrites the initial -1 with 0x2.
     */
    public long mDirtyFlags = -1L;

    public ActivityAddProductGroupBinding(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ActivityAddProductGroupBinding(View root, Object[] bindings) {
        super(root, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (MaterialButton) bindings[3], (MaterialButton) bindings[4], (RecyclerView) bindings[5]);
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
        // This is the same id that setViewModel reports through notifyPropertyChanged; other ids
        // are refused.
        if (12 == variableId) {
            setViewModel((AddProductGroupViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AddProductGroupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selectedGroup LiveData registered in executeBindings.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /** Two-way viewModel.selectedGroup.name on the name field. */
    public final InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model is read when the text changes, so with no view model or no selected
            // group the typed text is dropped.
            Kala_Grp group = viewModel == null ? null : viewModel.getSelectedGroup().getValue();
            if (group != null) {
                group.setName(TextViewBindingAdapter.getTextString(typeDropdown));
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddProductGroupViewModel viewModel = this.viewModel;
        Kala_Grp group = null;
        if (viewModel != null) {
            // Registration is renewed on every bind, so a new view model's selectedGroup replaces
            // the one watched before; with no view model the previous registration is left as it
            // was.
            updateLiveDataRegistration(0, viewModel.getSelectedGroup());
            group = viewModel.getSelectedGroup().getValue();
        }
        // Mask 0x7 covers all three bits; with no selected group the field keeps its current text.
        if ((dirtyFlags & 0x7L) != 0 && group != null) {
            TextViewBindingAdapter.setText(typeDropdown, group.getName());
        }
        // The text watcher is installed only when 0x2 is set, as after construction, and it stays
        // in place across ordinary rebinds.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(typeDropdown, null, null, null, nameListener);
        }
    }
}

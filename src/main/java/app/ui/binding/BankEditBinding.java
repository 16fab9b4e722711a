/*
 * Data binding for a form that edits the BANK held in DefinePosViewModel's pos LiveData: each
 * rebind copies its name and tozihat into two text fields, and text watchers write edits back into
 * that same object. Changes to the view model or to the LiveData set bit 0x1 and request a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import app.ui.binding.adapters.BindingAdapters;
import com.cyridex.gheyasintegrated.data.source.local.db.model.BANK;
import app.treasury.viewmodel.DefinePosViewModel;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BankEditBinding extends DefinePosBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 hold the mapped views; slot 0 is the root, so mapBindings below asks for
        // nine slots.
        sViewsWithIds.put(R.id.item_dropdown, 1);
        sViewsWithIds.put(R.id.item_layout, 2);
        sViewsWithIds.put(R.id.amount_input, 3);
        sViewsWithIds.put(R.id.description_input, 4);
        sViewsWithIds.put(R.id.description_layout, 5);
        sViewsWithIds.put(R.id.save_button, 6);
        sViewsWithIds.put(R.id.pos_type_selector, 7);
        sViewsWithIds.put(R.id.close_button, 8);
    }

    public long mDirtyFlags = -1L;

    public BankEditBinding(View root) {
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private BankEditBinding(View root, Object[] bindings) {
        super(root, (MaterialAutoCompleteTextView) bindings[1], (TextInputLayout) bindings[2], (TextInputEditText) bindings[3], (TextInputEditText) bindings[4], (TextInputLayout) bindings[5], (MaterialButton) bindings[6], (AutoCompleteTextView) bindings[7], (MaterialButton) bindings[8]);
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
        // This is the only accepted variable id, the same one that setViewModel reports.
        if (12 == variableId) {
            setViewModel((DefinePosViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DefinePosViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change from local field 0, the pos LiveData, with field id 0 marks the binding
        // dirty, and it reuses bit 0x1, the view-model bit.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    // Write the typed name and terminal description back into the edited device
    private final InverseBindingListener nameListener = () -> {
        // Each listener looks up the current pos when the text changes, so edits go to whichever
        // BANK the LiveData holds at that moment and are dropped while it holds none.
        BANK pos = viewModel == null ? null : viewModel.getPos().getValue();
        if (pos != null) pos.setName(BindingAdapters.getTextString(nameEditText));
    };

    private final InverseBindingListener terminalListener = () -> {
        BANK pos = viewModel == null ? null : viewModel.getPos().getValue();
        if (pos != null) pos.setTozihat(BindingAdapters.getTextString(terminalEditText));
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<BANK> live = viewModel == null ? null : viewModel.getPos();
        // This is renewed on every rebind, even when live is null, so slot 0 follows the current
        // view model's pos.
        updateLiveDataRegistration(0, live);
        BANK pos = live == null ? null : live.getValue();
        // Unlike the watcher setup, the text is rewritten on every rebind whatever the dirty bits
        // are; with no pos, both fields keep their text.
        if (pos != null) {
            BindingAdapters.setText(nameEditText, pos.getName());
            BindingAdapters.setText(terminalEditText, pos.getTozihat());
        }
        // Watchers are installed only when 0x2 is set, as after the constructor's invalidateAll,
        // and they are not added again on ordinary rebinds.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setTextWatcher(nameEditText, nameListener);
            BindingAdapters.setTextWatcher(terminalEditText, terminalListener);
        }
    }
}

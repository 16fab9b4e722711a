/*
 * Binds a cash-desk definition screen to a DefineSandoghViewModel. The constructor maps the
 * layout's views into an array, hands selected ones to DefineCashDeskBinding and schedules a first
 * binding pass. executeBindings copies the name from the view model's Khz_Sandogh LiveData into
 * nameEdit, and nameListener carries edits back into that same object, so the name is bound both
 * ways. Pending work is kept as bits in dirtyFlags, which the constructor, setViewModel,
 * invalidateAll and onFieldChange set and executeBindings consumes under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.treasury.viewmodel.DefineSandoghViewModel;
import app.ui.binding.adapters.BindingAdapters;
import com.cyridex.gheyasintegrated.data.source.local.db.model.Khz_Sandogh;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public final class ActivityDefineCashdeskBinding extends DefineCashDeskBinding {

    /**
     * Maps view ids to their slot in the array that mapBindings fills. Slots 0 and 1 are not
     * listed here, so the root and the name field are found by their tags instead.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Bit 0x1 means the cash-desk LiveData changed, 0x2 that a new view model was set, and 0x4 a
     * full rebind. The constructor replaces the initial -1 with 0x4.
     */
    public long dirtyFlags = -1L;
    public final TextInputEditText nameEdit;

    // Writes the edited name back into the view model's cash desk
    public final InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String name = BindingAdapters.getTextString(nameEdit);
            DefineSandoghViewModel viewModel = model;
            if (viewModel != null) {
                androidx.lifecycle.LiveData liveData = viewModel.getSandogh();
                if (liveData != null) {
                    Khz_Sandogh status = (Khz_Sandogh) liveData.getValue();
                    if (status != null) {
                        status.setName(name);
                    }
                }
            }
        }
    };

    static {
        viewIndexes.put(R.id.toolbar, 2);
        viewIndexes.put(R.id.close, 3);
        viewIndexes.put(R.id.launch_date, 4);
        viewIndexes.put(R.id.bottom_buttons, 5);
        viewIndexes.put(R.id.submit, 6);
        viewIndexes.put(R.id.cancel, 7);
    }

    public ActivityDefineCashdeskBinding(View root) {
        // 8 is the array size: the root at 0, the name field at 1 and the six ids of viewIndexes
        // at 2 to 7.
        this(root, mapBindings(null, root, 8, null, viewIndexes));
    }

    private ActivityDefineCashdeskBinding(View root, Object[] bindings) {
        // The close button (slot 3), the launch_date field (slot 4) and the submit button (slot 6)
        // go to the base class in that order. Toolbar, bottom_buttons and cancel are mapped but
        // not kept.
        super(root, (MaterialButton) bindings[3],
                (TextInputEditText) bindings[4],
                (MaterialButton) bindings[6]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        nameEdit = (TextInputEditText) bindings[1];
        nameEdit.setTag(null);

        setRootTag(root);
        synchronized (this) {
            // Starting with only 0x4 makes the first executeBindings both fill the name and attach
            // nameListener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change made during the pass
            // marks a fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DefineSandoghViewModel vm = this.model;
        // Any of the three bits refreshes the text. For example, a LiveData change gives 0x1 here
        // and re-reads the name, but 0x1 & 0x4 is 0, so the watcher is not attached again.
        long dirtyFlagOr = dirtyFlags & 0x7L;
        String name = null;

        long dirtyFlagOr2 = dirtyFlags & 0x4L;
        if (dirtyFlagOr != 0) {
            androidx.lifecycle.MutableLiveData<Khz_Sandogh> liveData = null;
            if (vm != null) {
                liveData = vm.getSandogh();
            }
            // Runs whenever the view model may have changed, so the observed LiveData in slot 0
            // follows the current model and its later changes reach onFieldChange with
            // localFieldId 0. A null registration stops observing the previous one.
            updateLiveDataRegistration(0, liveData);
            Khz_Sandogh status = liveData == null ? null : liveData.getValue();
            if (status != null) {
                name = status.getName();
            }
        }

        if (dirtyFlagOr != 0) {
            BindingAdapters.setText(this.nameEdit, name);
        }
        if (dirtyFlagOr2 != 0) {
            BindingAdapters.setTextWatcher(this.nameEdit, this.nameListener);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
            return false;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int localFieldId2) {
        boolean rebindDirty = false;
        // Only slot 0, the cash-desk LiveData, is observed, so any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        // Setting 0x1 and returning true lets the base class schedule a rebind that re-reads the
        // name.
        if (localFieldId2 == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                rebindDirty = true;
            }
        }
        return rebindDirty;
    }

    @Override
    public final void setViewModel(DefineSandoghViewModel viewModel) {
        this.model = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 12 is the same variable id that setVariable accepts.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((DefineSandoghViewModel) variable);
            return true;
        }
        return false;
    }
}

/*
 * Binds a cheque-book form's four text inputs to the DASTACHAK held in the view model's live data,
 * in both directions. The constructor maps the inflated views into slots through sViewsWithIds,
 * hands the shared views to DefineChequeBookBinding, and asks for a first rebind with bit 4 set.
 * executeBindings copies the current DASTACHAK fields into the inputs and, on that first pass,
 * attaches four inverse listeners. Each listener writes edited text back into the same DASTACHAK
 * object. onFieldChange and setViewModel only set dirty bits, so the views change on the next
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.adapters.BindingAdapters;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import app.treasury.viewmodel.DefineChequeBookViewModel;
import util.SqlUtils;

public final class ActivityDefineChequeBookBinding extends DefineChequeBookBinding {
    /**
     * Maps view ids without binding expressions to their slot in the array built by mapBindings.
     * Slots 0 to 4 (the root and the four inputs) are not listed here; the constructor clears
     * their tags after mapping.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TextInputEditText azNoInput;
    public final InverseBindingListener azNoListener;
    /**
     * Pending-work bit set, always read and written under synchronized(this), so bits set from
     * other threads are not lost between a read and a clear.
     */
    public long dirtyFlags;
    public final InverseBindingListener nameListener;
    public final TextInputEditText taNoInput;
    public final InverseBindingListener taNoListener;
    public final TextInputEditText tozihatInput;
    public final InverseBindingListener tozihatListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each slot number indexes the 13-element bindings array. For example, R.id.bank_name
        // lands in bindings[8], which the constructor passes as the bank name view.
        sparseIntArray.put(R.id.toolbar, 5);
        sparseIntArray.put(R.id.close, 6);
        sparseIntArray.put(R.id.bank_name_layout, 7);
        sparseIntArray.put(R.id.bank_name, 8);
        sparseIntArray.put(R.id.name_layout, 9);
        sparseIntArray.put(R.id.bottom_buttons, 10);
        sparseIntArray.put(R.id.submit, 11);
        sparseIntArray.put(R.id.cancel, 12);
    }

    public ActivityDefineChequeBookBinding(View root) {
        // 13 is the array size, covering slots 0 through 12.
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private ActivityDefineChequeBookBinding(View root, Object[] bindings) {
        // The cast order must follow DefineChequeBookBinding's constructor parameters: bank name
        // view, its layout, cancel, close, name input (slot 1), name layout and submit. A swapped
        // index would put the wrong view into a field or fail the cast.
        super(root, (MaterialAutoCompleteTextView) bindings[8],
              (TextInputLayout) bindings[7],
              (MaterialButton) bindings[12],
              (MaterialButton) bindings[6],
              (TextInputEditText) bindings[1],
              (TextInputLayout) bindings[9],
              (MaterialButton) bindings[11]);
        // The listeners below write edited text back into the view model's DASTACHAK.
        this.azNoListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String azNoString = BindingAdapters.getText(azNoInput);
                DefineChequeBookViewModel viewModel = ActivityDefineChequeBookBinding.this.viewModel;
                // Each null check along view model, live data and value drops the edit silently
                // when no DASTACHAK is loaded yet.
                if (viewModel != null) {
                    LiveData<DASTACHAK> dastachakLiveData = viewModel.getDastachak();
                    if (dastachakLiveData != null) {
                        DASTACHAK dastachak = dastachakLiveData.getValue();
                        if (dastachak != null) {
                            // Unparsable input keeps the current value.
                            int azNo = dastachak.getAzNo();
                            try {
                                // Text beyond the int range, such as "3000000000", also throws
                                // NumberFormatException, so it is handled the same way as
                                // unparsable text.
                                azNo = Integer.parseInt(azNoString);
                            } catch (NumberFormatException ignored) {
                            }
                            // The object is changed in place; the live data's setValue is not
                            // called here.
                            dastachak.setAzNo(azNo);
                        }
                    }
                }
            }
        };
        this.taNoListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String taNoString = BindingAdapters.getText(taNoInput);
                DefineChequeBookViewModel viewModel = ActivityDefineChequeBookBinding.this.viewModel;
                if (viewModel != null) {
                    LiveData<DASTACHAK> dastachakLiveData = viewModel.getDastachak();
                    if (dastachakLiveData != null) {
                        DASTACHAK dastachak = dastachakLiveData.getValue();
                        if (dastachak != null) {
                            // Follows the same parse-or-keep rule as the azNo listener.
                            int taNo = dastachak.getTaNo();
                            try {
                                taNo = Integer.parseInt(taNoString);
                            } catch (NumberFormatException ignored) {
                            }
                            dastachak.setTaNo(taNo);
                        }
                    }
                }
            }
        };
        this.tozihatListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String description = BindingAdapters.getText(tozihatInput);
                DefineChequeBookViewModel viewModel = ActivityDefineChequeBookBinding.this.viewModel;
                if (viewModel != null) {
                    LiveData<DASTACHAK> dastachakLiveData = viewModel.getDastachak();
                    if (dastachakLiveData != null) {
                        DASTACHAK dastachak = dastachakLiveData.getValue();
                        if (dastachak != null) {
                            // Stored without conversion, so unlike the two numeric fields every
                            // edit is accepted.
                            dastachak.setTozihat(description);
                        }
                    }
                }
            }
        };
        this.nameListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // nameInput comes from the base class and is the view in slot 1.
                String name = BindingAdapters.getText(nameInput);
                DefineChequeBookViewModel viewModel = ActivityDefineChequeBookBinding.this.viewModel;
                if (viewModel != null) {
                    LiveData<DASTACHAK> dastachakLiveData = viewModel.getDastachak();
                    if (dastachakLiveData != null) {
                        DASTACHAK dastachak = dastachakLiveData.getValue();
                        if (dastachak != null) {
                            dastachak.setName(name);
                        }
                    }
                }
            }
        };
        // Nonzero, so hasPendingBindings reports true while the views are still being wired. It is
        // replaced by 4 below.
        this.dirtyFlags = -1;

        ConstraintLayout bottomButtons = (ConstraintLayout) bindings[10];
        ConstraintLayout toolbar = (ConstraintLayout) bindings[5];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        // Tags used only to locate bound views are cleared once the views are mapped.
        rootLayout.setTag((Object) null);

        azNoInput = (TextInputEditText) bindings[2];
        azNoInput.setTag((Object) null);
        // numberInput aliases azNoInput, so code that uses the base class's number field reads and
        // edits azNo.
        numberInput = azNoInput;
        // Assumes the input sits two levels below its TextInputLayout, the usual TextInputLayout
        // nesting. Any other nesting makes this cast throw ClassCastException.
        numberLayout = (TextInputLayout) azNoInput.getParent().getParent();

        taNoInput = (TextInputEditText) bindings[3];
        taNoInput.setTag((Object) null);

        tozihatInput = (TextInputEditText) bindings[4];
        tozihatInput.setTag((Object) null);

        nameInput.setTag((Object) null);

        setRootTag(root);
        synchronized (this) {
            // Bit 4 alone is enough for the first pass because it falls inside the 7 mask, so
            // values are written and the listeners attached.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    // Dirty bits: 1 = DASTACHAK changed, 2 = view model replaced, 4 = first binding (attach listeners).
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String azNoText;
        String taNoText;
        String tozihatText;
        String nameText;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DefineChequeBookViewModel viewModel = this.viewModel;
        // Any of the three bits reloads all four fields. For example, flags equal to 1 (DASTACHAK
        // changed) still rewrites every input.
        if ((7L & dirtyFlags) != 0) {
            MutableLiveData<DASTACHAK> dastachakLiveData = viewModel != null ? viewModel.getDastachak() : null;
            // Slot 0 matches handlerIndex 0 in onFieldChange. Re-registering after a view model
            // swap moves the observation to the new live data.
            updateLiveDataRegistration(0, dastachakLiveData);

            DASTACHAK dastachak = dastachakLiveData != null ? dastachakLiveData.getValue() : null;
            String tozihat = null;
            // With no DASTACHAK, the numbers fall back to 0 and the text fields to null.
            int azNo = 0;
            String name = null;
            int taNo = 0;
            if (dastachak != null) {
                tozihat = dastachak.getTozihat();
                name = dastachak.getName();
                azNo = dastachak.getAzNo();
                taNo = dastachak.getTaNo();
            }
            // The int values are turned into text by SqlUtils.concat with an empty second
            // argument.
            azNoText = SqlUtils.concat(azNo, "");
            String taNoStr = SqlUtils.concat(taNo, "");
            taNoText = taNoStr;
            tozihatText = tozihat;
            nameText = name;
        } else {
            azNoText = null;
            taNoText = null;
            tozihatText = null;
            nameText = null;
        }
        if ((7L & dirtyFlags) != 0) {
            BindingAdapters.setText(this.azNoInput, azNoText);
            BindingAdapters.setText(this.taNoInput, taNoText);
            BindingAdapters.setText(this.tozihatInput, tozihatText);
            BindingAdapters.setText(this.nameInput, nameText);
        }
        // Listeners are attached only when bit 4 is set, which happens in the constructor and in
        // invalidateAll. They come after the setText calls above, so this pass's initial fill
        // cannot reach listeners added by this pass.
        if ((dirtyFlags & 4L) != 0) {
            BindingAdapters.setChangeListener(this.azNoInput, this.azNoListener);
            BindingAdapters.setChangeListener(this.taNoInput, this.taNoListener);
            BindingAdapters.setChangeListener(this.tozihatInput, this.tozihatListener);
            BindingAdapters.setChangeListener(this.nameInput, this.nameListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int handlerIndex, Object obj, int changeType) {
        // Handler 0 is the DASTACHAK live data. Only changeType 0 marks bit 1, and true asks for a
        // rebind.
        if (handlerIndex == 0) {
            MutableLiveData liveData = (MutableLiveData) obj;
            if (changeType != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(DefineChequeBookViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // 12 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to bit 4 alone; through the 7 mask this also rewrites every field and
            // re-attaches the listeners.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller learns this layout does not use that variable.
        if (12 == variableId) {
            setViewModel((DefineChequeBookViewModel) variable);
            return true;
        }
        return false;
    }
}

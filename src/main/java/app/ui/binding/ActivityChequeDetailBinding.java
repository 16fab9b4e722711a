/*
 * Binds a cheque book's name, bank name and description from the view model's live cheque book
 * into three text views, and passes the close, delete and edit images to the base class. Setting
 * the view model, a live data change or invalidateAll each sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits under the lock and rewrites all three
 * texts whenever any of the low three bits was set. Observing the live data at slot 0 is what
 * routes later value changes back through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.cyridex.gheyasintegrated.data.source.local.db.model.DASTACHAK;
import com.cyridex.sefaro.R;
import com.google.android.material.textview.MaterialTextView;

import app.treasury.viewmodel.ChequeBookDetailViewModel;
import app.ui.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class ActivityChequeDetailBinding extends ImageButtonsBinding {

    /**
     * Maps the ids of the close, delete and edit images to slots 4, 5 and 6 of the array that
     * mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    public final MaterialTextView bankNameText;
    public final MaterialTextView descriptionText;
    /**
     * Bit 1 means the cheque book live data changed, bit 2 means a new view model was set, and bit
     * 4 means a full rebind; every access takes the lock on this.
     */
    public long mDirtyFlags;
    public final MaterialTextView nameText;

    public ActivityChequeDetailBinding(View view) {
        // Seven slots: 0 is the root layout, 1 to 3 are the text views and 4 to 6 are the images
        // found by id.
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private ActivityChequeDetailBinding(View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[6]);
        this.mDirtyFlags = -1L;
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.nameText = (MaterialTextView) bindings[1];
        this.nameText.setTag(null);
        this.bankNameText = (MaterialTextView) bindings[2];
        this.bankNameText.setTag(null);
        this.descriptionText = (MaterialTextView) bindings[3];
        this.descriptionText.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Overwrites the -1 set above with the full-rebind bit, so the first executeBindings
            // reads the view model and fills every text.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Takes and clears the pending bits in one locked step, so a change that arrives
            // during binding sets fresh bits and triggers another pass.
            this.mDirtyFlags = 0L;
        }
        ChequeBookDetailViewModel viewModel = this.viewModel;
        // Any of bits 1, 2 or 4 means the data must be read again.
        long changedFlags = dirtyFlags & 7L;
        int descriptionMissing = 0;
        String descriptionValue = null;
        String tozihat;
        String bankName;
        String name;
        if (changedFlags != 0L) {
            androidx.lifecycle.MutableLiveData<DASTACHAK> chequeBook;
            if (viewModel != null) {
                chequeBook = viewModel.getChequeBook();
            } else {
                chequeBook = null;
            }
            // Observes the live data at slot 0, so that a change to its value reaches
            // onFieldChange; with a null view model, null is registered.
            updateLiveDataRegistration(0, chequeBook);
            DASTACHAK dastachak;
            if (chequeBook != null) {
                dastachak = chequeBook.getValue();
            } else {
                dastachak = null;
            }
            // A missing view model, live data or value leaves all three strings null.
            if (dastachak != null) {
                tozihat = dastachak.getTozihat();
                bankName = dastachak.getV_BankName();
                name = dastachak.getName();
            } else {
                name = null;
                tozihat = null;
                bankName = null;
            }
            // A null description, including the case where there is no cheque book at all, selects
            // the placeholder below.
            if (tozihat == null) {
                descriptionMissing = 1;
            }
            if (changedFlags != 0L) {
                // Records the chosen branch in the local copy only: 16 when the description is
                // missing and 8 when it is present.
                dirtyFlags |= descriptionMissing != 0 ? 16L : 8L;
            }
        } else {
            name = null;
            tozihat = null;
            bankName = null;
        }
        long bindFlags = dirtyFlags & 7L;
        if (bindFlags != 0L) {
            // placeholder text when the cheque book has no description
            descriptionValue = descriptionMissing != 0
                    ? descriptionText.getResources().getString(R.string.fill_empty_four)
                    : tozihat;
        }
        if (bindFlags != 0L) {
            BindingAdapters.setText(nameText, name);
            BindingAdapters.setText(bankNameText, bankName);
            BindingAdapters.setText(descriptionText, descriptionValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the cheque book live data, is observed, so any other slot reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        // Field id 0 means the live data's value itself changed; marking bit 1 makes the next pass
        // reread it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(ChequeBookDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Uses the same id 12 that setVariable accepts.
        notifyPropertyChanged(12);
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 4);
        sViewsWithIds.put(R.id.img_delete, 5);
        sViewsWithIds.put(R.id.img_edit, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits rather than adding to them; bit 4 is inside the mask of 7,
            // so every text is rebound.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is rejected by returning false, and the view model is left as it is.
        if (12 == variableId) {
            setViewModel((ChequeBookDetailViewModel) variable);
            return true;
        }
        return false;
    }
}

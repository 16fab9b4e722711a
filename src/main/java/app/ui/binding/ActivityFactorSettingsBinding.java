/*
 * Binds a settings screen layout to a SettingsViewModel in both directions. Six check boxes and a
 * text input mirror seven MutableLiveData values, and a title text shows the size of the default
 * page type. onFieldChange sets one dirty bit per observed LiveData, and setViewModel and
 * invalidateAll set broader bits; requestRebind then leads to executeBindings, which reads and
 * clears dirtyFlags under the lock and updates only the views whose mask bits are set. User edits
 * flow back through the InverseBindingListener fields, which write each widget's state into its
 * matching LiveData.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyridex.gheyasintegrated.data.source.local.db.model.PageType;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import settings.viewmodel.SettingsViewModel;

public final class ActivityFactorSettingsBinding extends WebPageBinding {
    /**
     * Maps the view ids that carry no binding expression to slots 9 to 18 of the array built by
     * mapBindings; slots 0 to 8 hold the root and the bound views that the constructor casts.
     */
    public static final SparseIntArray viewIndexes;
    public final MaterialCheckBox firstCheckBox;
    public final MaterialCheckBox secondCheckBox;
    public final MaterialCheckBox thirdCheckBox;
    public final MaterialCheckBox fourthCheckBox;
    public final MaterialCheckBox fifthCheckBox;
    public final MaterialCheckBox sixthCheckBox;
    public final TextInputEditText titleInput;
    /**
     * Each listener below pushes one widget's current state into one view model LiveData, and
     * skips the write when the view model or that getter is null. The boxes do not follow
     * registration-slot order: the second box uses slot 5, the third slot 6 and the fourth slot 4.
     */
    public final androidx.databinding.InverseBindingListener firstCheckListener;
    public final androidx.databinding.InverseBindingListener secondCheckListener;
    public final androidx.databinding.InverseBindingListener thirdCheckListener;
    public final androidx.databinding.InverseBindingListener fourthCheckListener;
    public final androidx.databinding.InverseBindingListener fifthCheckListener;
    public final androidx.databinding.InverseBindingListener sixthCheckListener;
    public final androidx.databinding.InverseBindingListener titleTextListener;
    // Bits 0-7: observed LiveData fields, bit 8: view model, bit 9: full rebind.
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 9);
        sparseIntArray.put(R.id.back, 10);
        sparseIntArray.put(R.id.invoice_preview, 11);
        sparseIntArray.put(R.id.default_invoice_title, 12);
        sparseIntArray.put(R.id.name_title, 13);
        sparseIntArray.put(R.id.default_invoice_name, 14);
        sparseIntArray.put(R.id.change_default_invoice, 15);
        sparseIntArray.put(R.id.bottom_bar, 16);
        sparseIntArray.put(R.id.save, 17);
        sparseIntArray.put(R.id.dismiss, 18);
    }

    public ActivityFactorSettingsBinding(View view) {
        // mapBindings walks the inflated tree once and fills a 19-slot array, with the ten ids
        // from viewIndexes landing in slots 9 to 18.
        this(view, mapBindings(null, view, 19, null, viewIndexes));
    }

    private ActivityFactorSettingsBinding(View view, Object[] bindings) {
        // The superclass receives the shared page views: the back and change_default_invoice
        // buttons, the dismiss and save buttons, the invoice preview WebView and the TextView in
        // slot 1. The argument order must match the WebPageBinding constructor.
        super(view, (MaterialButton) bindings[10], (MaterialButton) bindings[15], (Button) bindings[18], (WebView) bindings[11], (TextView) bindings[1], (Button) bindings[17]);
        this.firstCheckListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                // Fires on every checked-state change, including those made by executeBindings
                // itself, so it can write back the same value that was just bound.
                boolean isChecked = ActivityFactorSettingsBinding.this.firstCheckBox.isChecked();
                SettingsViewModel viewModel = ActivityFactorSettingsBinding.this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<Boolean> liveData = viewModel.getHasPremium();
                    if (liveData != null) {
                        liveData.setValue(isChecked);
                    }
                }
            }
        };
        this.secondCheckListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean isChecked = ActivityFactorSettingsBinding.this.secondCheckBox.isChecked();
                SettingsViewModel viewModel = ActivityFactorSettingsBinding.this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<Boolean> liveData = viewModel.getCanIssueInvoice();
                    if (liveData != null) {
                        liveData.setValue(isChecked);
                    }
                }
            }
        };
        this.thirdCheckListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean isChecked = ActivityFactorSettingsBinding.this.thirdCheckBox.isChecked();
                SettingsViewModel viewModel = ActivityFactorSettingsBinding.this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<Boolean> liveData = viewModel.getCanEditStore();
                    if (liveData != null) {
                        liveData.setValue(isChecked);
                    }
                }
            }
        };
        this.fourthCheckListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean isChecked = ActivityFactorSettingsBinding.this.fourthCheckBox.isChecked();
                SettingsViewModel viewModel = ActivityFactorSettingsBinding.this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<Boolean> liveData = viewModel.getCanEditUser();
                    if (liveData != null) {
                        liveData.setValue(isChecked);
                    }
                }
            }
        };
        this.fifthCheckListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean isChecked = ActivityFactorSettingsBinding.this.fifthCheckBox.isChecked();
                SettingsViewModel viewModel = ActivityFactorSettingsBinding.this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<Boolean> liveData = viewModel.getAutoInvoicePrint();
                    if (liveData != null) {
                        liveData.setValue(isChecked);
                    }
                }
            }
        };
        this.sixthCheckListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                boolean isChecked = ActivityFactorSettingsBinding.this.sixthCheckBox.isChecked();
                SettingsViewModel viewModel = ActivityFactorSettingsBinding.this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<Boolean> liveData = viewModel.getShowFooter();
                    if (liveData != null) {
                        liveData.setValue(isChecked);
                    }
                }
            }
        };
        this.titleTextListener = new androidx.databinding.InverseBindingListener() {
            @Override
            public final void onChange() {
                // getTextString returns the input's text as a String; the footer LiveData it
                // writes also feeds this same input in executeBindings.
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActivityFactorSettingsBinding.this.titleInput);
                SettingsViewModel viewModel = ActivityFactorSettingsBinding.this.viewModel;
                if (viewModel != null) {
                    androidx.lifecycle.MutableLiveData<String> liveData = viewModel.getFooter();
                    if (liveData != null) {
                        liveData.setValue(text);
                    }
                }
            }
        };
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to find each bound view.
        this.titleText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstCheckBox = (MaterialCheckBox) bindings[2];
        this.firstCheckBox.setTag(null);
        this.secondCheckBox = (MaterialCheckBox) bindings[3];
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox = (MaterialCheckBox) bindings[4];
        this.thirdCheckBox.setTag(null);
        this.fourthCheckBox = (MaterialCheckBox) bindings[5];
        this.fourthCheckBox.setTag(null);
        this.fifthCheckBox = (MaterialCheckBox) bindings[6];
        this.fifthCheckBox.setTag(null);
        this.sixthCheckBox = (MaterialCheckBox) bindings[7];
        this.sixthCheckBox.setTag(null);
        this.titleInput = (TextInputEditText) bindings[8];
        this.titleInput.setTag(null);
        // Registers this binding on the root view so the binding can be looked up from that view.
        setRootTag(view);
        synchronized (this) {
            // Bit 9 alone passes every mask in executeBindings, so the first pass reads all eight
            // LiveData, registers their observers and installs the listeners. This value replaces
            // the -1 assigned above.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits that onFieldChange sets while this pass
            // runs stay set for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.viewModel;
        String footer;
        boolean hasPremium;
        boolean autoInvoicePrint;
        String pageSize;
        boolean canEditUser;
        boolean canIssueInvoice;
        boolean canEditStore;
        boolean showFooter;
        // 1023 covers all ten bits, and each inner mask is one LiveData bit plus bits 8 and 9, so
        // a new view model or a full rebind refreshes every section. Example: flags = 2 after a
        // premium change passes only 770, so only hasPremium is read. The other values keep their
        // defaults, which are never applied because their view masks fail below.
        if ((1023 & flags) != 0) {
            if ((769 & flags) != 0) {
                androidx.lifecycle.MutableLiveData<String> footerData = viewModel != null ? viewModel.getFooter() : null;
                // Slot 0 attaches an observer to this LiveData in place of any earlier one for
                // that slot, so its later changes reach onFieldChange with localFieldId 0; a null
                // LiveData just empties the slot.
                updateLiveDataRegistration(0, footerData);
                footer = footerData != null ? footerData.getValue() : null;
            } else {
                footer = null;
            }
            if ((770 & flags) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> hasPremiumData = viewModel != null ? viewModel.getHasPremium() : null;
                updateLiveDataRegistration(1, hasPremiumData);
                // safeUnbox turns a null Boolean, whether from a missing view model, LiveData or
                // value, into false, so the box shows unchecked.
                hasPremium = safeUnbox(hasPremiumData != null ? hasPremiumData.getValue() : null);
            } else {
                hasPremium = false;
            }
            if ((772 & flags) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> autoInvoicePrintData = viewModel != null ? viewModel.getAutoInvoicePrint() : null;
                updateLiveDataRegistration(2, autoInvoicePrintData);
                autoInvoicePrint = safeUnbox(autoInvoicePrintData != null ? autoInvoicePrintData.getValue() : null);
            } else {
                autoInvoicePrint = false;
            }
            if ((776 & flags) != 0) {
                androidx.lifecycle.MutableLiveData<PageType> pageTypeData = viewModel != null ? viewModel.getDefaultPageType() : null;
                updateLiveDataRegistration(3, pageTypeData);
                PageType pageType = pageTypeData != null ? pageTypeData.getValue() : null;
                // Only the page type's size field reaches the view; a null anywhere along the
                // chain leaves pageSize null.
                pageSize = pageType != null ? pageType.size : null;
            } else {
                pageSize = null;
            }
            if ((784 & flags) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> canEditUserData = viewModel != null ? viewModel.getCanEditUser() : null;
                updateLiveDataRegistration(4, canEditUserData);
                canEditUser = safeUnbox(canEditUserData != null ? canEditUserData.getValue() : null);
            } else {
                canEditUser = false;
            }
            if ((800 & flags) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> canIssueInvoiceData = viewModel != null ? viewModel.getCanIssueInvoice() : null;
                updateLiveDataRegistration(5, canIssueInvoiceData);
                canIssueInvoice = safeUnbox(canIssueInvoiceData != null ? canIssueInvoiceData.getValue() : null);
            } else {
                canIssueInvoice = false;
            }
            if ((832 & flags) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> canEditStoreData = viewModel != null ? viewModel.getCanEditStore() : null;
                updateLiveDataRegistration(6, canEditStoreData);
                canEditStore = safeUnbox(canEditStoreData != null ? canEditStoreData.getValue() : null);
            } else {
                canEditStore = false;
            }
            if ((896 & flags) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> showFooterData = viewModel != null ? viewModel.getShowFooter() : null;
                updateLiveDataRegistration(7, showFooterData);
                showFooter = safeUnbox(showFooterData != null ? showFooterData.getValue() : null);
            } else {
                showFooter = false;
            }
        } else {
            showFooter = false;
            footer = null;
            hasPremium = false;
            autoInvoicePrint = false;
            pageSize = null;
            canEditUser = false;
            canEditStore = false;
            canIssueInvoice = false;
        }
        if ((776 & flags) != 0) {
            // The size goes to the superclass titleText, not to titleInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, pageSize);
        }
        if ((770 & flags) != 0) {
            // CompoundButtonBindingAdapter.setChecked does nothing when the box already has that
            // state. This ends the round trip in which the inverse listener writes back the value
            // just bound.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, hasPremium);
        }
        // Listeners are installed only on a full rebind. A new view model does not need them
        // reinstalled, because each listener reads this.viewModel at the moment it fires.
        if ((512 & flags) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, this.firstCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, this.secondCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, this.thirdCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fourthCheckBox, null, this.fourthCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.fifthCheckBox, null, this.fifthCheckListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sixthCheckBox, null, this.sixthCheckListener);
            // The text watcher's only callback is the inverse listener, so every text change in
            // the input updates the footer LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleInput, null, null, null, this.titleTextListener);
        }
        if ((800 & flags) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, canIssueInvoice);
        }
        if ((832 & flags) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, canEditStore);
        }
        if ((784 & flags) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fourthCheckBox, canEditUser);
        }
        if ((772 & flags) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fifthCheckBox, autoInvoicePrint);
        }
        if ((flags & 896) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sixthCheckBox, showFooter);
        }
        if ((flags & 769) != 0) {
            // setText compares against the current text first, so echoing the user's own edit back
            // does not reset the input or its cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleInput, footer);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock as the writers, so a bit set on another thread is seen.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot used in updateLiveDataRegistration and sets that LiveData's
        // bit. Only fieldId 0 is accepted, and a true result tells the library to schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 6:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 7:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 appears in every LiveData mask, so the next pass re-registers observers on the
            // new view model's LiveData and refreshes every view, but does not reinstall the
            // listeners.
            this.dirtyFlags |= 256;
        }
        // Uses the same variable id 12 that setVariable accepts.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 9 alone already refreshes every view and
            // listener.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused with false, and a value of the wrong type fails at the cast.
        if (12 == variableId) {
            setViewModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }
}

/*
 * Binds a RemoteReportViewModel's date filters to a report-arguments dialog in both directions.
 * executeBindings copies getFilterFrom and getFilterTo into the from and to date fields, and the
 * two watchers write text back through setFilterFrom and setFilterTo. The constructor maps the
 * layout, passes the dropdowns, download button and date fields to ReportComboBinding, and
 * requests the first pass. dirtyFlags uses 0x1 for a new view model and 0x2 for a full rebind.
 * Nothing is observed, so filter changes made elsewhere appear only after one of those.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.report.remote.RemoteReportViewModel;
import app.ui.binding.adapters.BindingAdapters;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public final class DialogFactorListArgumentsBinding extends ReportComboBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * The constructor and invalidateAll both reset this to 0x2.
     */
    public long dirtyFlags = -1L;

    /**
     * Reads the from-date field and stores it through setFilterFrom. When no view model is set,
     * the value is dropped.
     */
    public final InverseBindingListener fromDateWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String dbValue = BindingAdapters.getTextString(fromDateEdit);
            RemoteReportViewModel viewModel = model;
            if (viewModel != null) {
                viewModel.setFilterFrom(dbValue);
            }
        }
    };

    /**
     * Reads the to-date field and stores it through setFilterTo, dropping it when no view model is
     * set.
     */
    public final InverseBindingListener toDateWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String dbValue = BindingAdapters.getTextString(toDateEdit);
            RemoteReportViewModel viewModel = model;
            if (viewModel != null) {
                viewModel.setFilterTo(dbValue);
            }
        }
    };

    static {
        viewIndexes.put(R.id.from_date_layout, 3);
        viewIndexes.put(R.id.to_date_layout, 4);
        viewIndexes.put(R.id.document_type_layout, 5);
        viewIndexes.put(R.id.document_type, 6);
        viewIndexes.put(R.id.sale_type_layout, 7);
        viewIndexes.put(R.id.sale_type, 8);
        viewIndexes.put(R.id.tarafH_layout, 9);
        viewIndexes.put(R.id.tarafH, 10);
        viewIndexes.put(R.id.download, 11);
    }

    public DialogFactorListArgumentsBinding(View root) {
        // 12 slots: the root, the two date fields found by tag and nine ids.
        this(root, mapBindings(null, root, 12, null, viewIndexes));
    }

    private DialogFactorListArgumentsBinding(View root, Object[] bindings) {
        // In constructor order these are document_type (6), download (11), the from-date field
        // (1), sale_type (8), tarafH (10) and the to-date field (2).
        super(root, (AppCompatAutoCompleteTextView) bindings[6],
                (MaterialButton) bindings[11], (TextInputEditText) bindings[1],
                (AppCompatAutoCompleteTextView) bindings[8],
                (AppCompatAutoCompleteTextView) bindings[10],
                (TextInputEditText) bindings[2]);

        this.fromDateEdit.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toDateEdit.setTag(null);

        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RemoteReportViewModel vm = this.model;
        // Mask 0x3 covers both bits. For example, setViewModel sets 0x1, which gives 0x1 here and
        // refreshes the texts, while 0x1 & 0x2 = 0 skips re-attaching the watchers.
        long dirtyFlagsOr = dirtyFlags & 0x3L;
        String toDate = null;
        String fromDate = null;

        long dirtyFlagsOr2 = dirtyFlags & 0x2L;
        // Without a view model, both date fields are set to null.
        if (dirtyFlagsOr != 0 && vm != null) {
            fromDate = vm.getFilterFrom();
            toDate = vm.getFilterTo();
        }

        if (dirtyFlagsOr != 0) {
            BindingAdapters.setText(this.fromDateEdit, fromDate);
            BindingAdapters.setText(this.toDateEdit, toDate);
        }

        // Watchers are attached only on a full rebind (0x2), which the constructor ensures for the
        // first pass.
        if (dirtyFlagsOr2 != 0) {
            BindingAdapters.setTextWatcher(this.fromDateEdit, this.fromDateWatcher);
            BindingAdapters.setTextWatcher(this.toDateEdit, this.toDateWatcher);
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
        // The filters are read through getters and never registered, so there is nothing to react
        // to here.
        return false;
    }
    @Override
    public final void setViewModel(RemoteReportViewModel viewModel) {
        this.model = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 12 is the id that setVariable accepts.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((RemoteReportViewModel) variable);
            return true;
        }
        return false;
    }
}

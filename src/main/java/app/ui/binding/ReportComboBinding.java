/*
 * Base class for the report-arguments dialog. It stores the dialog's dropdowns, download button
 * and date fields, plus the RemoteReportViewModel that subclasses bind through setViewModel. Each
 * view is kept under two field names that point to the same object, so callers may use either one.
 * getViewModel returns the last model set, or null when none has been set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.report.remote.RemoteReportViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.ViewDataBinding;

public abstract class ReportComboBinding extends ViewDataBinding {

    public final AppCompatAutoCompleteTextView fromDateInput;

    public final AppCompatAutoCompleteTextView comboSelector;
    public final MaterialButton downloadButton;
    public final MaterialButton confirmButton;
    public final TextInputEditText fromDateEdit;
    public final TextInputEditText fromInput;
    public final AppCompatAutoCompleteTextView documentTypeInput;
    public final AppCompatAutoCompleteTextView dropdown;
    public final AppCompatAutoCompleteTextView saleTypeInput;
    public final AppCompatAutoCompleteTextView reportCombo;
    public final TextInputEditText toDateEdit;
    public final TextInputEditText toInput;

    public RemoteReportViewModel model;

    public ReportComboBinding(View root, AppCompatAutoCompleteTextView fromDate,
            MaterialButton download, TextInputEditText fromDateTxt,
            AppCompatAutoCompleteTextView documentType,
            AppCompatAutoCompleteTextView saleType,
            TextInputEditText toDateTxt) {
        // No observable slots are reserved, because DialogFactorListArgumentsBinding reads the
        // filters without observing them.
        super(null, root, 0);
        // In DialogFactorListArgumentsBinding this first argument receives the document_type view.
        this.fromDateInput = fromDate;
        // comboSelector, confirmButton, fromInput, dropdown, reportCombo and toInput each alias
        // the field assigned just before it.
        this.comboSelector = fromDateInput;
        this.downloadButton = download;
        this.confirmButton = downloadButton;
        this.fromDateEdit = fromDateTxt;
        this.fromInput = fromDateEdit;
        this.documentTypeInput = documentType;
        this.dropdown = documentTypeInput;
        this.saleTypeInput = saleType;
        this.reportCombo = saleTypeInput;
        this.toDateEdit = toDateTxt;
        this.toInput = toDateEdit;
    }

    public RemoteReportViewModel getViewModel() {

        return model;

    }


    public abstract void setViewModel(RemoteReportViewModel vm);

}

/*
 * Base type for cheque-book form bindings that keeps the form's views and the view model. Several
 * fields alias one view: bankSelector is bankName, deleteButton is cancelButton and saveButton is
 * submitButton, so a change made through either name affects the same widget. numberLayout and
 * numberInput are not final and stay null until a subclass assigns them.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import app.treasury.viewmodel.DefineChequeBookViewModel;

public abstract class DefineChequeBookBinding extends ViewDataBinding {
    public final MaterialAutoCompleteTextView bankName;
    public final MaterialAutoCompleteTextView bankSelector;

    public final TextInputLayout bankNameLayout;

    public final MaterialButton cancelButton;

    public final MaterialButton deleteButton;

    public final MaterialButton closeButton;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final MaterialButton submitButton;

    public final MaterialButton saveButton;
    /** The cheque book's number (its first cheque's) and the layout that shows its error; set by the subclass. */
    public TextInputLayout numberLayout;
    public TextInputEditText numberInput;

    public DefineChequeBookViewModel viewModel;

    public DefineChequeBookBinding(View view,
            MaterialAutoCompleteTextView bankName, TextInputLayout bankNameLayout, MaterialButton cancelButton,
            MaterialButton closeButton, TextInputEditText nameInput, TextInputLayout nameLayout,
            MaterialButton submitButton) {
        // One observable slot, matching the single live data that ActivityDefineChequeBookBinding
        // registers at index 0.
        super(null, view, 1);
        this.bankName = bankName;
        this.bankSelector = bankName;
        this.bankNameLayout = bankNameLayout;
        this.cancelButton = cancelButton;
        this.deleteButton = cancelButton;
        this.closeButton = closeButton;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.submitButton = submitButton;
        this.saveButton = submitButton;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind so the inputs reload
     * from its DASTACHAK.
     */
    public abstract void setViewModel(DefineChequeBookViewModel viewModel);
}

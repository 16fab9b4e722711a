/*
 * Base type for the DefinePos form binding, holding its views and DefinePosViewModel. Five views
 * are stored under two field names each: bankSelector is itemDropdown, nameEditText is
 * amountInput, terminalEditText is descriptionInput, terminalLayout is descriptionLayout and
 * posTypeName is posTypeSelector. Code using either name reaches the same widget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;
import app.treasury.viewmodel.DefinePosViewModel;

public abstract class DefinePosBinding extends ViewDataBinding {
    public final MaterialAutoCompleteTextView itemDropdown;
    public final MaterialAutoCompleteTextView bankSelector;

    public final TextInputLayout itemLayout;

    public final TextInputEditText amountInput;

    public final TextInputEditText nameEditText;

    public final TextInputEditText descriptionInput;

    public final TextInputEditText terminalEditText;

    public final TextInputLayout descriptionLayout;

    public final TextInputLayout terminalLayout;

    public final MaterialButton saveButton;

    public final AutoCompleteTextView posTypeSelector;

    public final AutoCompleteTextView posTypeName;

    public final MaterialButton closeButton;

    public DefinePosViewModel viewModel;

    public DefinePosBinding(View view,
            MaterialAutoCompleteTextView itemDropdown, TextInputLayout itemLayout, TextInputEditText amountInput,
            TextInputEditText descriptionInput, TextInputLayout descriptionLayout, MaterialButton saveButton,
            AutoCompleteTextView posTypeSelector, MaterialButton closeButton) {
        // Reserves one observable slot for a subclass's live data.
        super(null, view, 1);
        this.itemDropdown = itemDropdown;
        this.bankSelector = itemDropdown;
        this.itemLayout = itemLayout;
        this.amountInput = amountInput;
        // The same view as amountInput, so text set through one field shows through the other.
        this.nameEditText = amountInput;
        this.descriptionInput = descriptionInput;
        // terminalEditText and descriptionInput are one widget, and likewise the two layouts
        // below.
        this.terminalEditText = descriptionInput;
        this.descriptionLayout = descriptionLayout;
        this.terminalLayout = descriptionLayout;
        this.saveButton = saveButton;
        this.posTypeSelector = posTypeSelector;
        this.posTypeName = posTypeSelector;
        this.closeButton = closeButton;
    }

    /**
     * Subclasses store the view model and schedule a rebind from it.
     */
    public abstract void setViewModel(DefinePosViewModel viewModel);
}

/*
 * Holds the input views of an address and contact form binding and leaves setViewModel, which
 * takes a FormViewModel, to a subclass. The constructor only copies each view into its field and
 * gives ViewDataBinding one observable slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.ViewDataBinding;
import app.treasury.viewmodel.FormViewModel;

public abstract class FormFieldsBinding extends ViewDataBinding {
    public final TextInputEditText addressInput;
    public final TextInputEditText cityInput;
    public final AppCompatImageView clearIcon;
    public final TextInputEditText codeInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText faxInput;
    public final TextInputEditText mobileInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText postalInput;
    /**
     * Unlike the other address fields, the state is an AutoCompleteTextView, so it offers
     * suggestions rather than plain text input.
     */
    public final AutoCompleteTextView stateDropdown;
    public final MaterialTextView titleText;
    /**
     * Not final and null until the subclass's setViewModel stores a model.
     */
    public FormViewModel viewModel;
    public final TextInputEditText webInput;

    /**
     * Parameter order follows the layout, not field order. labelText comes last and is assigned
     * here even though its declaration sits after the constructor, which Java allows for a final
     * field.
     */
    public FormFieldsBinding(View view, TextInputEditText nameInput, TextInputEditText codeInput, TextInputEditText phoneInput, TextInputEditText emailInput, AutoCompleteTextView stateDropdown, TextInputEditText cityInput, TextInputEditText addressInput, TextInputEditText postalInput, TextInputEditText faxInput, TextInputEditText mobileInput, TextInputEditText webInput, AppCompatImageView clearIcon, MaterialTextView titleText, MaterialTextView labelText) {
        super(null, view, 1);
        this.nameInput = nameInput;
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.stateDropdown = stateDropdown;
        this.cityInput = cityInput;
        this.addressInput = addressInput;
        this.postalInput = postalInput;
        this.faxInput = faxInput;
        this.mobileInput = mobileInput;
        this.webInput = webInput;
        this.clearIcon = clearIcon;
        this.titleText = titleText;
        this.labelText = labelText;
    }

    public final MaterialTextView labelText;

    public abstract void setViewModel(FormViewModel formViewModel);
}

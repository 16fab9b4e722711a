/*
 * Abstract base for the bank account form binding, with ActivityDefineBankAccountBinding as its
 * concrete class. It holds the form's view references and the DefineBankAccountViewModel field
 * that the concrete class binds. Some views are stored under two field names that point to the
 * same object.
 */
package app.ui.binding;

import android.view.View;

import app.treasury.viewmodel.DefineBankAccountViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DefineBankAccountBinding extends ViewDataBinding {

    public final TextInputEditText addressInput;
    public final MaterialButton cancelButton;
    public final MaterialAutoCompleteTextView bankDropdown;
    public final MaterialAutoCompleteTextView bankSelector;
    public final TextInputLayout layoutName;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final MaterialButton saveButton;
    public final MaterialButton backButton;
    public final TextInputEditText tozihatInput;
    public DefineBankAccountViewModel viewModel;

    public DefineBankAccountBinding(
            View view,
            MaterialButton saveButton,
            TextInputEditText addressInput,
            TextInputEditText nameInput,
            TextInputEditText tozihatInput,
            MaterialAutoCompleteTextView bankDropdown,
            TextInputLayout layoutName,
            MaterialButton cancelButton
    ) {
        // 1 is the number of locally observed fields, matching slot 0 used for the bank LiveData.
        super(null, view, 1);
        this.saveButton = cancelButton;
        this.backButton = saveButton;
        this.addressInput = addressInput;
        this.nameInput = nameInput;
        this.tozihatInput = tozihatInput;
        this.bankDropdown = bankDropdown;
        // bankSelector and bankDropdown refer to the same view, as do nameLayout and layoutName.
        this.bankSelector = bankDropdown;
        this.layoutName = layoutName;
        this.nameLayout = layoutName;
        // cancelButton is looked up by id on the root view rather than taken from a parameter.
        this.cancelButton = view.findViewById(com.cyridex.sefaro.R.id.cancel);
    }

    /**
     * Implementations store the model, flag a rebind and notify property 12.
     */
    public abstract void setViewModel(DefineBankAccountViewModel defineBankAccountViewModel);
}

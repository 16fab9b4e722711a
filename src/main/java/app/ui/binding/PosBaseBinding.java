/*
 * Abstract data-binding base holding a form's three text fields, a dropdown, an image and two
 * buttons, each stored under one name. It also declares the PartyViewModel the layout binds to.
 * The constructor leaves viewModel null, and subclasses must implement setViewModel to supply it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.invoicing.PartyViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PosBaseBinding extends ViewDataBinding {
    public final TextInputEditText firstEdit;
    public final AutoCompleteTextView dropdown;
    public final TextInputEditText secondEdit;
    public final TextInputEditText thirdEdit;
    public final AppCompatImageView imageView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    public PartyViewModel viewModel;

    public PosBaseBinding(View root, TextInputEditText firstEdit, AutoCompleteTextView dropdown, TextInputEditText secondEdit,
            TextInputEditText thirdEdit, AppCompatImageView imageView, MaterialButton primaryButton,
            MaterialButton secondaryButton) {
        // The 1 reserves one observed local-field slot, which a subclass's onFieldChange handles.
        super(null, root, 1);
        this.firstEdit = firstEdit;
        this.dropdown = dropdown;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.imageView = imageView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setViewModel(PartyViewModel viewModel);
}

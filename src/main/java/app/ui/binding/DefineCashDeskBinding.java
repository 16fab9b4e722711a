package app.ui.binding;

import android.view.View;

import app.treasury.viewmodel.DefineSandoghViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the cash desk form's buttons and name input for the view model in model.
 */
public abstract class DefineCashDeskBinding extends ViewDataBinding {

    public final MaterialButton submitButton;
    public final TextInputEditText nameInput;
    public final MaterialButton cancelButton;

    public DefineSandoghViewModel model;

    public DefineCashDeskBinding(View view, MaterialButton button, TextInputEditText input, MaterialButton cancel) {
        // Passes 1, matching the single live data field (id 0) that ActivityDefineCashdeskBinding
        // registers.
        super(null, view, 1);
        this.submitButton = button;
        this.nameInput = input;
        this.cancelButton = cancel;
    }

    public abstract void setViewModel(DefineSandoghViewModel vm);

}

/*
 * Base class that holds the cash-desk screen's views and its DefineSandoghViewModel, and declares
 * setViewModel for subclasses. Each widget is stored under two field names that point to the same
 * object.
 */
package app.ui.binding;

import android.view.View;

import app.treasury.viewmodel.DefineSandoghViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.ViewDataBinding;

public abstract class DefineCashDeskBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    public final MaterialButton backButton;
    public final TextInputEditText nameInput;
    public final TextInputEditText inputField;
    public final MaterialButton cancelButton;
    public final MaterialButton saveButton;

    public DefineSandoghViewModel model;

    public DefineCashDeskBinding(View view, MaterialButton button, TextInputEditText input, MaterialButton cancel) {
        // The 1 reserves one observable slot, which ActivityDefineCashdeskBinding uses for the
        // cash-desk LiveData.
        super(null, view, 1);
        this.submitButton = button;
        // backButton, inputField and saveButton are aliases of submitButton, nameInput and
        // cancelButton.
        this.backButton = submitButton;
        this.nameInput = input;
        this.inputField = nameInput;
        this.cancelButton = cancel;
        this.saveButton = cancelButton;
    }

    public abstract void setViewModel(DefineSandoghViewModel vm);

}

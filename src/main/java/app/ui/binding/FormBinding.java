package app.ui.binding;

import android.view.View;

import app.character.viewmodel.AudienceGroupState;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Base for form bindings with two buttons and two inputs. It carries an AudienceGroupState model
 * field, and subclasses define setFormModel.
 */
public abstract class FormBinding extends ViewDataBinding {
    public final MaterialButton firstButton;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final MaterialButton secondButton;
    public abstract void setFormModel(AudienceGroupState formModel);
    public AudienceGroupState model;
    public FormBinding(View root, MaterialButton firstButton, TextInputEditText firstInput, TextInputEditText secondInput, MaterialButton secondButton) {
        super(null, root, 1);
        this.firstButton = firstButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.secondButton = secondButton;
    }

}

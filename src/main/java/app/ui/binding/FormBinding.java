package app.ui.binding;

import android.view.View;

import app.character.viewmodel.AudienceGroupState;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a form binding with name and description inputs and save and cancel buttons,
 * tied to an AudienceGroupState. The public viewModel field holds that state, and setViewModel is
 * left for subclasses. The 1 given to ViewDataBinding reserves one local observable slot.
 */
public abstract class FormBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final TextInputEditText descriptionEdt;
    public final TextInputEditText nameEdt;
    public final MaterialButton saveButton;
    public abstract void setViewModel(AudienceGroupState viewModel);
    public AudienceGroupState viewModel;
    public FormBinding(View root, MaterialButton cancelButton, TextInputEditText descriptionEdt, TextInputEditText nameEdt, MaterialButton saveButton) {
        super(null, root, 1);
        this.cancelButton = cancelButton;
        this.descriptionEdt = descriptionEdt;
        this.nameEdt = nameEdt;
        this.saveButton = saveButton;
    }

}

package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import databinding.DataBindingBase;

public abstract class SubmitButtonBaseBinding extends DataBindingBase {
    public final MaterialButton submitButton;

    public SubmitButtonBaseBinding(View view, MaterialButton submitButton) {
        // Zero observed live data slots; this binding holds only the submit button.
        super(0, view, null);
        this.submitButton = submitButton;
    }
}

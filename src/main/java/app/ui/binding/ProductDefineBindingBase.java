package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;

/**
 * Holds four text inputs for a binding subclass. It declares no bindable variable and stores the
 * views as they are passed.
 */
public abstract class ProductDefineBindingBase extends ViewDataBinding {

    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final TextInputEditText fourthInput;

    public ProductDefineBindingBase(
            View view,
            TextInputEditText firstInput,
            TextInputEditText secondInput,
            TextInputEditText thirdInput,
            TextInputEditText fourthInput) {
        super(null, view, 1);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;

    }

}

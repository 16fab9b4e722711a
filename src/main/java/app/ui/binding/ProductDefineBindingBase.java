/*
 * Base class holding four text input fields, including statusView, for a product definition form.
 * It reserves one slot for an observed value, which a subclass registers.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;

public abstract class ProductDefineBindingBase extends ViewDataBinding {

    public final TextInputEditText firstEdit;
    public final TextInputEditText secondEdit;
    public final TextInputEditText thirdEdit;
    public final TextInputEditText statusView;

    public ProductDefineBindingBase(
            View view,
            TextInputEditText firstEdit,
            TextInputEditText secondEdit,
            TextInputEditText thirdEdit,
            TextInputEditText statusView) {
        // One slot for an observed value; any subclass that observes must register it at local id
        // 0.
        super(null, view, 1);
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.statusView = statusView;

    }

}

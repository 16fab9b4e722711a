/*
 * Base binding that holds only a submit button and registers no observable fields, since 0 is
 * passed to the superclass.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.ViewDataBinding;

public abstract class SubmitButtonBaseBinding extends ViewDataBinding {
    public final MaterialButton submitButton;

    public SubmitButtonBaseBinding(View view, MaterialButton submitButton) {
        super(null, view, 0);
        this.submitButton = submitButton;
    }
}

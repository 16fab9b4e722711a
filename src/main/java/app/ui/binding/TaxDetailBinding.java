/*
 * Abstract view holder for a tax detail form with two inputs, three input layouts, an image, save
 * and cancel buttons, and a TaxViewModel set through a subclass's setViewModel. Each constructor
 * argument goes into its own field, and no two fields alias the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import app.invoicing.TaxViewModel;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TaxDetailBinding extends ViewDataBinding {
    public TaxViewModel viewModel;
    public final MaterialButton saveButton;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final ImageView imageView;
    public final MaterialButton cancelButton;
    public final TextInputLayout firstLayout, secondLayout, thirdLayout;

    public TaxDetailBinding(View _root, MaterialButton saveButton, TextInputEditText firstInput, TextInputEditText secondInput, ImageView imageView, MaterialButton cancelButton, TextInputLayout firstLayout, TextInputLayout secondLayout, TextInputLayout thirdLayout) {
        // One observable local-field slot is reserved for the subclass.
        super(null, _root, 1);
            this.saveButton = saveButton;
            this.firstInput = firstInput;
            this.secondInput = secondInput;
            this.imageView = imageView;
            this.cancelButton = cancelButton;
            this.firstLayout = firstLayout;
            this.secondLayout = secondLayout;
            this.thirdLayout = thirdLayout;
    }
    public abstract void setViewModel(TaxViewModel Viewmodel);
}

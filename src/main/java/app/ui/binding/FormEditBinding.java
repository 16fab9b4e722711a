/*
 * Abstract data-binding base for a form with name, phone and address inputs, an icon and a title,
 * plus an AddProductUnitViewModel that a subclass binds through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.store.viewmodel.AddProductUnitViewModel;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormEditBinding extends ViewDataBinding {
    public AddProductUnitViewModel viewModel;
    public final TextInputEditText nameInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final AppCompatImageView iconView;
    public final AppCompatImageView buttonCancel;
    public final MaterialTextView titleText;
    public final MaterialTextView buttonSave;

    public FormEditBinding(View _root, TextInputEditText name, TextInputEditText phone, TextInputEditText edtAddress, AppCompatImageView imgUpdate, MaterialTextView title) {
        // The 1 reserves one observable local-field slot for a subclass to register.
        super(null, _root, 1);
            this.nameInput = name;
            this.phoneInput = phone;
            this.addressInput = edtAddress;
            this.iconView = imgUpdate;
            // buttonCancel and buttonSave are not separate views: they hold the same objects as
            // iconView and titleText, so configuring either field of a pair affects the same view.
            this.buttonCancel = iconView;
            this.titleText = title;
            this.buttonSave = titleText;
    }
    public abstract void setViewModel(AddProductUnitViewModel Viewmodel);
}

/*
 * Abstract data-binding base for a form with four buttons, a product list, a text input layout and
 * a type dropdown, plus an AddProductGroupViewModel. Five views come from the constructor, while
 * inputLayout and typeDropdown are found on the root by ID when the binding is created.
 * findViewById returns null when the layout lacks an ID, so those two fields must be checked
 * before use.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.store.viewmodel.AddProductGroupViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ShopFormBaseBinding extends ViewDataBinding {
    public final MaterialButton buttonAddProduct;
    public final MaterialButton buttonCategory;
    public final MaterialButton buttonSave;
    public final MaterialButton buttonSelectProducts;
    public final RecyclerView rvProducts;
    public final TextInputLayout inputLayout;
    public final MaterialAutoCompleteTextView typeDropdown;

    public AddProductGroupViewModel viewModel;

    public ShopFormBaseBinding(View root, MaterialButton buttonAddProduct, MaterialButton buttonCategory,
            MaterialButton buttonSave, MaterialButton buttonSelectProducts, RecyclerView rvProducts) {
        // One observed local-field slot is reserved for subclasses.
        super(null, root, 1);
        this.buttonAddProduct = buttonAddProduct;
        this.buttonCategory = buttonCategory;
        this.buttonSave = buttonSave;
        this.buttonSelectProducts = buttonSelectProducts;
        this.rvProducts = rvProducts;
        this.inputLayout = root.findViewById(com.cyridex.sefaro.R.id.input_layout);
        this.typeDropdown = root.findViewById(com.cyridex.sefaro.R.id.type_dropdown);
    }

    public abstract void setViewModel(AddProductGroupViewModel viewModel);
}

/*
 * Abstract data-binding base for a form with a name field and its layout, a parent-group dropdown,
 * a close image, a list and add, cancel and save buttons, plus a ProductCategoryViewModel. The
 * constructor takes nine views and stores six of them under a second name as well. addDescLayout
 * is btnAddProduct, cancelButton is cancel, imageView is productGroupDefineCloseImg, nameLayout is
 * productGroupDefineNameLayout, nameEdit is productGroupName and saveButton is save. getViewModel
 * returns mViewModel, which stays null until something assigns it.
 */
package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ProductGroupDefineBinding extends ViewDataBinding {
    public final com.google.android.material.button.MaterialButton btnAddProduct;
    public final com.google.android.material.button.MaterialButton addDescLayout;
    public final com.google.android.material.button.MaterialButton cancel;
    public final com.google.android.material.button.MaterialButton cancelButton;
    public final com.google.android.material.textfield.TextInputEditText editProductGroupName;
    public final com.google.android.material.textfield.TextInputEditText nameEdit;
    public final com.google.android.material.textfield.MaterialAutoCompleteTextView edtSuperGroup;
    public final androidx.appcompat.widget.AppCompatImageView productGroupDefineCloseImg;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final com.google.android.material.textfield.TextInputEditText productGroupName;
    public final com.google.android.material.textfield.TextInputLayout productGroupDefineNameLayout;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final com.google.android.material.button.MaterialButton save;
    public final com.google.android.material.button.MaterialButton saveButton;

    public app.invoicing.ProductCategoryViewModel mViewModel;

    public ProductGroupDefineBinding(View root, com.google.android.material.button.MaterialButton btnAddProduct, com.google.android.material.button.MaterialButton cancel, com.google.android.material.textfield.TextInputEditText editProductGroupName, com.google.android.material.textfield.MaterialAutoCompleteTextView edtSuperGroup, androidx.appcompat.widget.AppCompatImageView productGroupDefineCloseImg, com.google.android.material.textfield.TextInputEditText productGroupName, com.google.android.material.textfield.TextInputLayout productGroupDefineNameLayout, androidx.recyclerview.widget.RecyclerView recycler, com.google.android.material.button.MaterialButton save) {
        // Two observed local-field slots are reserved for subclasses.
        super(null, root, 2);
        this.btnAddProduct = btnAddProduct;
        this.addDescLayout = btnAddProduct;
        this.cancel = cancel;
        this.cancelButton = cancel;
        this.editProductGroupName = editProductGroupName;
        // nameEdit comes from productGroupName, not editProductGroupName, so these two similarly
        // named fields can hold different views.
        this.nameEdit = productGroupName;
        this.edtSuperGroup = edtSuperGroup;
        this.productGroupDefineCloseImg = productGroupDefineCloseImg;
        this.imageView = productGroupDefineCloseImg;
        this.productGroupName = productGroupName;
        this.productGroupDefineNameLayout = productGroupDefineNameLayout;
        this.nameLayout = productGroupDefineNameLayout;
        this.recycler = recycler;
        this.save = save;
        this.saveButton = save;
    }

    public app.invoicing.ProductCategoryViewModel getViewModel() {

        return mViewModel;

    }


    /**
     * getViewModel reads mViewModel, so an implementation has to store its argument there for the
     * getter to see it.
     */
    public abstract void setViewModel(app.invoicing.ProductCategoryViewModel mViewModel);
}

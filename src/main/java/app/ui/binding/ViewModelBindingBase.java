/*
 * Holds the ProductDescriptionViewModel shared by product description bindings and leaves to each
 * subclass how setting it triggers a rebind.
 */
package app.ui.binding;

import android.view.View;

import app.store.viewmodel.ProductDescriptionViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBindingBase extends ViewDataBinding {

    public ViewModelBindingBase(Object bindingComponent, View root,
            int localFieldCount) {
        // The binding component and the observer slot count are passed through unchanged.
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ProductDescriptionViewModel viewModel);

    public ProductDescriptionViewModel viewModel;
}

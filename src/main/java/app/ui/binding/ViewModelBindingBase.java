package app.ui.binding;

import android.view.View;

import app.store.viewmodel.ProductDescriptionViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBindingBase extends ViewDataBinding {

    /**
     * localFieldCount sets how many observable slots subclasses can register.
     */
    public ViewModelBindingBase(int localFieldCount, View root,
            Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public abstract void setViewModel(ProductDescriptionViewModel viewModel);

    public ProductDescriptionViewModel viewModel;
}

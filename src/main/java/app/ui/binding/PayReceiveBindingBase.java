/*
 * Abstract data-binding base that adds no views or state and passes its three constructor
 * arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PayReceiveBindingBase extends ViewDataBinding {
    public PayReceiveBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

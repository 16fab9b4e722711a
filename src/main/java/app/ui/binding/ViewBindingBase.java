/*
 * Abstract pass-through base that hands its data object, root view and local field count unchanged
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract
class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(final Object data, final View root, final int localFieldCount) {
        super(data, root, localFieldCount);
    }
}

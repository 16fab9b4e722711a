package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract
class ViewBindingBase extends  DataBindingBase {
    /**
     * Passes the field count, root view and data straight to DataBindingBase.
     */
    public ViewBindingBase(final int localFieldCount, final View root, final Object data) {
        super(localFieldCount,root , data);
    }
}

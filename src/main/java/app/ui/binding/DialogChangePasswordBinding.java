/*
 * Binds a dialog layout whose only view is its root FrameLayout. It has no variables and no
 * observed fields, so the binding only tracks whether its initial pass is still pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public final class DialogChangePasswordBinding extends ViewDataBinding {

    public long dirtyFlags;

    public DialogChangePasswordBinding(View view) {
        // A one-slot array with no id map holds just the root view.
        this(view, mapBindings(null, view, 1, null, null));
    }

    private DialogChangePasswordBinding(View view, Object[] os) {
        // 0 locally observed fields.
        super(null, view, 0);
        this.dirtyFlags = -1L;
        ((FrameLayout) os[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound; a pass only clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object sender, int localFieldId) {
        // No fields are observed, so every notification is declined.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}

/*
 * Binds a screen whose only kept view is a WebView and which has no variables or observed fields,
 * so every bind pass just clears the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.cyridex.sefaro.R;

public final class ActivityOnlineLoginBinding extends OnlineLoginBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.web_view, 1);
    }
    public long dirtyFlags = -1L;
    public ActivityOnlineLoginBinding(View view) {
        // Two slots: the root at 0 and the WebView at 1 from viewIds.
        this(view, mapBindings(null, view, 2, null, viewIds));
    }

    private ActivityOnlineLoginBinding(View view, Object[] bindings) {
        super(view, ((WebView)bindings[1]));
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(view);
        synchronized(this) {
            // Bit 1 only keeps hasPendingBindings true until the first executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so there is never a change to record.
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
        // No variable ids exist for this layout, so every call returns false.
        return false;
    }
}

/*
 * Data binding for a dialog with an image, title, message and submit button. viewsWithIds maps
 * their four layout IDs to binding slots 1 to 4, and the submit button is handed to the base class
 * directly. No variables are bound: setVariable rejects every ID, and executeBindings only clears
 * the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;

public final class RatingDialogBinding extends SubmitButtonBaseBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.rate_image, 1);
        viewsWithIds.put(R.id.rate_title, 2);
        viewsWithIds.put(R.id.rate_message, 3);
        viewsWithIds.put(R.id.submit_button, 4);
    }

    /**
     * Starts at zero and the constructor does not call invalidateAll, so hasPendingBindings is
     * false until invalidateAll sets it to 1.
     */
    public long dirtyFlags;

    public RatingDialogBinding(View root, MaterialButton submitButton) {
        super(root, submitButton);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

/*
 * Binds a fixed definitions screen with a back image, help and notification images and a recycler
 * list, without variables or observed data, so each bind pass only clears the dirty bits. The back
 * image and the recycler are handed to ImageRecyclerBinding; the other views are only
 * type-checked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import com.cyridex.sefaro.R;

public final class FragmentShopDefinitionsBinding extends ImageRecyclerBinding {
    /**
     * Slots 1 to 4 of the five-slot array; slot 0 is the root LinearLayoutCompat.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.img_back, 1);
        viewIds.put(R.id.img_help, 2);
        viewIds.put(R.id.img_notifications, 3);
        viewIds.put(R.id.recycler_definition, 4);
    }
    public long dirtyFlags = -1L;
    public FragmentShopDefinitionsBinding(View view) {
        this(view, mapBindings(null, view, 5, null, viewIds));
    }

    private FragmentShopDefinitionsBinding(View view, Object[] bindings) {
        // Slots 1 and 4 become backImage and recycler in ImageRecyclerBinding.
        super(view, ((AppCompatImageView)bindings[1]), ((RecyclerView)bindings[4]));
        // Views the binding does not keep are still checked for their type
        AppCompatImageView imgHelp = (AppCompatImageView)bindings[2];
        ImageView imgNotifications = (ImageView)bindings[3];
        ((LinearLayoutCompat)bindings[0]).setTag(null);
        this.setRootTag(view);
        synchronized(this) {
            // Bit 1 only keeps hasPendingBindings true until the first pass clears it.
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
        // Nothing is observed, so no change is ever recorded.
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
        // No variables exist, so every id returns false.
        return false;
    }
}

/*
 * Data binding for a settings layout with no variables or expressions: it only looks up nine views
 * for the SettingsScreenBaseBinding fields, so every rebind just clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.cyridex.gheyasintegrated.presentation.settings.component.AppInfoBar;
import com.cyridex.gheyasintegrated.util.legacy_tools.NotScrollRecyclerView;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;

public final class AboutBinding extends SettingsScreenBaseBinding {
    /**
     * Maps each layout id to its slot in the bindings array; slot 0 is the root, so the nine views
     * take slots 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_info_bar, 1);
        sViewsWithIds.put(R.id.first_button, 2);
        sViewsWithIds.put(R.id.logo_image, 3);
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.header_text, 5);
        sViewsWithIds.put(R.id.second_button, 6);
        sViewsWithIds.put(R.id.items_list, 7);
        sViewsWithIds.put(R.id.scroller, 8);
        sViewsWithIds.put(R.id.version_text, 9);
    }

    /**
     * The constructor's invalidateAll overwrites this with 0x2, the only bit this class sets.
     */
    public long mDirtyFlags = -1L;

    public AboutBinding(View root) {
        // mapBindings returns ten slots, the root plus the nine mapped views, in the order that
        // the constructor casts them.
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private AboutBinding(View root, Object[] bindings) {
        super(root, (AppInfoBar) bindings[1], (MaterialButton) bindings[2], (AppCompatImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5], (MaterialButton) bindings[6], (NotScrollRecyclerView) bindings[7], (ScrollView) bindings[8], (TextView) bindings[9]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so this returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

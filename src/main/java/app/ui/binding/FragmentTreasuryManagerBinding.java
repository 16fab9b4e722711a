/*
 * Binds the treasury article-list layout. The filter, home icon, no-result view, recycler, search
 * field and shimmer container are handed to ArticleListBindingBase. Slots 2 to 8 hold included
 * placeholder rows, and each present row is bound through PlaceholderItemBinding.bind. There are
 * no variables or observed fields, so dirty bit 1 only records that a bind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cyridex.gheyasintegrated.component.NoResult;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTreasuryManagerBinding extends ArticleListBindingBase {
    /**
     * The ids map to slots 9 to 19. Slot 0 is the root, slot 1 is a LinearLayout, and slots 2 to 8
     * are the included placeholders.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;


    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.notifications, 10);
        sViewsWithIds.put(R.id.help, 11);
        sViewsWithIds.put(R.id.txt_title, 12);
        sViewsWithIds.put(R.id.home, 13);
        sViewsWithIds.put(R.id.utils, 14);
        sViewsWithIds.put(R.id.search, 15);
        sViewsWithIds.put(R.id.filter, 16);
        sViewsWithIds.put(R.id.recycler_trs_article, 17);
        sViewsWithIds.put(R.id.no_result, 18);
        sViewsWithIds.put(R.id.shimmer_ph, 19);
    }

    public FragmentTreasuryManagerBinding(View view) {
        // The slot count of 20 is one more than the highest index, 19.
        this(view, mapBindings(null, view, 20, null, sViewsWithIds));
    }

    private FragmentTreasuryManagerBinding(View view, Object[] views) {
        // The image argument is home (slot 13), not help (11) or notifications (10). A change to
        // this list must keep the base's parameter order.
        super(view, (MaterialButton) views[16], (AppCompatImageView) views[13], (NoResult) views[18], (RecyclerView) views[17], (TextInputEditText) views[15], (ShimmerFrameLayout) views[19]);
        MaterialButton filter = (MaterialButton) views[16];
        AppCompatImageView help = (AppCompatImageView) views[11];
        AppCompatImageView home = (AppCompatImageView) views[13];
        NoResult noResult = (NoResult) views[18];
        AppCompatImageView notifications = (AppCompatImageView) views[10];
        RecyclerView recyclerTrsArticle = (RecyclerView) views[17];
        TextInputEditText search = (TextInputEditText) views[15];
        ShimmerFrameLayout shimmerPh = (ShimmerFrameLayout) views[19];
        RelativeLayout toolbar = (RelativeLayout) views[9];
        MaterialTextView txtTitle = (MaterialTextView) views[12];
        RelativeLayout utils = (RelativeLayout) views[14];
        this.mDirtyFlags = -1L;
        ((RelativeLayout) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        // Bind the included placeholder layouts
        Object placeholder1 = views[2];
        // A null slot is skipped and never passed to bind. The binding that bind returns is not
        // kept.
        if(placeholder1 != null) {
            PlaceholderItemBinding.bind((View) placeholder1);
        }
        Object placeholder2 = views[3];
        if(placeholder2 != null) {
            PlaceholderItemBinding.bind((View) placeholder2);
        }
        Object placeholder3 = views[4];
        if(placeholder3 != null) {
            PlaceholderItemBinding.bind((View) placeholder3);
        }
        Object placeholder4 = views[5];
        if(placeholder4 != null) {
            PlaceholderItemBinding.bind((View) placeholder4);
        }
        Object placeholder5 = views[6];
        if(placeholder5 != null) {
            PlaceholderItemBinding.bind((View) placeholder5);
        }
        Object placeholder6 = views[7];
        if(placeholder6 != null) {
            PlaceholderItemBinding.bind((View) placeholder6);
        }
        Object placeholder7 = views[8];
        if(placeholder7 != null) {
            PlaceholderItemBinding.bind((View) placeholder7);
        }
        setRootTag(view);
        synchronized(this) {
            // Bit 1 replaces the -1 set above, so hasPendingBindings stays true until the
            // scheduled pass runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The pass only clears the pending bit.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty again, and requestRebind schedules the pass that clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }
}

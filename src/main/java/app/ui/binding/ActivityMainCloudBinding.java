/*
 * Binds one text view of a main screen layout to an observable slot, but no source is ever passed
 * in: each rebind drops whatever LiveData is held in slot 0 and passes null text to firstText.
 * Change notices and invalidateAll set bits in mDirtyFlags. executeBindings copies those bits and
 * clears them under the lock before acting, so a notice that arrives during a pass schedules
 * another pass and is not lost.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.cyridex.sefaro.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ActivityMainCloudBinding extends ViewBindingBase2 {

    /**
     * Maps each layout view id to a fixed slot index from 2 to 25 in the binding array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a slot 0 change and 0x4 a full invalidation. The constructor sets neither, so
     * nothing is pending until invalidateAll runs or a change notice arrives.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.apps_cyridex_header_linear, 2);
        sViewsWithIds.put(R.id.apps_cyridex_logo_img, 3);
        sViewsWithIds.put(R.id.img_user_picture, 4);
        sViewsWithIds.put(R.id.lin_user_score, 5);
        sViewsWithIds.put(R.id.txt_user_point, 6);
        sViewsWithIds.put(R.id.rel_notification, 7);
        sViewsWithIds.put(R.id.apps_cyridex_notice_img, 8);
        sViewsWithIds.put(R.id.img_flag_notice, 9);
        sViewsWithIds.put(R.id.img_more, 10);
        sViewsWithIds.put(R.id.activity_main_today_date_lin, 11);
        sViewsWithIds.put(R.id.txt_day, 12);
        sViewsWithIds.put(R.id.txt_day_week, 13);
        sViewsWithIds.put(R.id.date_hejry_lin, 14);
        sViewsWithIds.put(R.id.txt_month, 15);
        sViewsWithIds.put(R.id.txt_year, 16);
        sViewsWithIds.put(R.id.txt_christ_date, 17);
        sViewsWithIds.put(R.id.imgAddNotes, 18);
        sViewsWithIds.put(R.id.img_divider, 19);
        sViewsWithIds.put(R.id.lin_note, 20);
        sViewsWithIds.put(R.id.activity_main_note_detail_drop_down_img, 21);
        sViewsWithIds.put(R.id.card_view_credit_extending, 22);
        sViewsWithIds.put(R.id.txt_credit_title, 23);
        sViewsWithIds.put(R.id.btn_credit_extending, 24);
        sViewsWithIds.put(R.id.grid_view, 25);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public ActivityMainCloudBinding(View root, View view, TextView firstText) {
        super(root, view, firstText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Any of the low three bits triggers the update. For example, after invalidateAll the
        // flags are 4, and 4 & 7 = 4, so both steps below run.
        long textFlags = dirtyFlags & 0x7L;
        if (textFlags != 0) {
            // Registering null for slot 0 unregisters any LiveData observed there, so none keeps
            // calling onFieldChange.
            updateLiveDataRegistration(0, null);
        }
        if (textFlags != 0) {
            TextViewBindingAdapter.setText((MaterialTextView) this.firstText, null);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the only slot here, so notices for any other slot are refused and cause no
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData field = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

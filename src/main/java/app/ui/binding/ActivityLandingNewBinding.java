/*
 * Binds a landing screen's views and keeps one greeting TextView in step with the user name held
 * by a Navigator. The constructor maps 45 view slots, hands 31 of them to the QuickAccessBinding
 * parent, and marks everything dirty. setNavigator, or setVariable with id 12, raises the
 * Navigator flag. executeBindings then reads the Navigator's users LiveData, registers it as local
 * field 0, and writes HtmlAppender.concat of the name and "!" into the greeting. Later LiveData
 * changes come back through onFieldChange, raise the users flag and lead to the same rebind. A
 * lock on this object guards every read and write of dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers;
import com.cyridex.gheyasintegrated.presentation.main.quickaccess.LandingGridItem;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.viewmodel.Navigator;
import app.util.HtmlAppender;

public final class ActivityLandingNewBinding extends QuickAccessBinding  {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        // Slots 0 and 1 belong to the root and the tagged greeting view.
        int index = 1;
        // Counting on from 1, the first id gets slot 2 and the 43 ids run up to slot 44. For
        // example, sale_invoice is slot 24 and walkthrough_start_button is slot 44, which match
        // the casts passed to the parent.
        viewIdToIndex.put(R.id.scroll_view, ++index);
        viewIdToIndex.put(R.id.user_img, ++index);
        viewIdToIndex.put(R.id.greetings, ++index);
        viewIdToIndex.put(R.id.textView, ++index);
        viewIdToIndex.put(R.id.imageView, ++index);
        viewIdToIndex.put(R.id.textView2, ++index);
        viewIdToIndex.put(R.id.setting, ++index);
        viewIdToIndex.put(R.id.calendar_card, ++index);
        viewIdToIndex.put(R.id.cardView, ++index);
        viewIdToIndex.put(R.id.day, ++index);
        viewIdToIndex.put(R.id.day_in_week, ++index);
        viewIdToIndex.put(R.id.month, ++index);
        viewIdToIndex.put(R.id.year, ++index);
        viewIdToIndex.put(R.id.gregorian, ++index);
        viewIdToIndex.put(R.id.imageView4, ++index);
        viewIdToIndex.put(R.id.remaining_layout, ++index);
        viewIdToIndex.put(R.id.dottedLineView, ++index);
        viewIdToIndex.put(R.id.remaining_title, ++index);
        viewIdToIndex.put(R.id.remaining_credit, ++index);
        viewIdToIndex.put(R.id.plan_action, ++index);
        viewIdToIndex.put(R.id.fast_access, ++index);
        viewIdToIndex.put(R.id.fast_access_container, ++index);
        viewIdToIndex.put(R.id.sale_invoice, ++index);
        viewIdToIndex.put(R.id.buy_invoice, ++index);
        viewIdToIndex.put(R.id.add_character, ++index);
        viewIdToIndex.put(R.id.income, ++index);
        viewIdToIndex.put(R.id.expence, ++index);
        viewIdToIndex.put(R.id.add_product, ++index);
        viewIdToIndex.put(R.id.other, ++index);
        viewIdToIndex.put(R.id.invoicing, ++index);
        viewIdToIndex.put(R.id.treasury, ++index);
        viewIdToIndex.put(R.id.products, ++index);
        viewIdToIndex.put(R.id.characters, ++index);
        viewIdToIndex.put(R.id.reports, ++index);
        viewIdToIndex.put(R.id.ads_popup, ++index);
        viewIdToIndex.put(R.id.popup_close, ++index);
        viewIdToIndex.put(R.id.activity_main_popup_card_view, ++index);
        viewIdToIndex.put(R.id.popup_image, ++index);
        viewIdToIndex.put(R.id.popup_title, ++index);
        viewIdToIndex.put(R.id.popup_desc, ++index);
        viewIdToIndex.put(R.id.popup_button, ++index);
        viewIdToIndex.put(R.id.activity_banner_web_view, ++index);
        viewIdToIndex.put(R.id.walkthrough_start_button, ++index);
    }

    public ActivityLandingNewBinding(@NonNull View rootView) {
        // 45 slots cover indexes 0 to 44, and 44 is the highest index in the map.
        this(rootView, mapBindings(null, rootView, 45, null, viewIdToIndex));
    }
    private final TextView greetings;

    private ActivityLandingNewBinding(View root, Object[] bindings) {
        // Each argument is the slot given by that view's index in the map; for example,
        // bindings[2] is scroll_view cast to ScrollView and bindings[44] is
        // walkthrough_start_button. A wrong index would pass the wrong view or throw
        // ClassCastException.
        super(root
            , (LandingGridItem) bindings[26]
            , (LandingGridItem) bindings[29]
            , (RelativeLayout) bindings[36]
            , (LandingGridItem) bindings[25]
            , (MaterialCardView) bindings[34]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (LandingGridItem) bindings[28]
            , (TextView) bindings[15]
            , (LandingGridItem) bindings[27]
            , (MaterialCardView) bindings[31]
            , (TextView) bindings[13]
            , (MaterialButton) bindings[21]
            , (MaterialButton) bindings[42]
            , (AppCompatImageView) bindings[37]
            , (MaterialTextView) bindings[41]
            , (AppCompatImageView) bindings[39]
            , (MaterialTextView) bindings[40]
            , (MaterialCardView) bindings[33]
            , (TextView) bindings[20]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[19]
            , (MaterialCardView) bindings[35]
            , (LandingGridItem) bindings[24]
            , (ScrollView) bindings[2]
            , (MaterialButton) bindings[8]
            , (MaterialCardView) bindings[32]
            , (ShapeableImageView) bindings[3]
            , (TextView) bindings[1]
            , (MaterialButton) bindings[44]
            , (TextView) bindings[14]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Reads slot 1, the tagged view, and then clears its tag because mapping is done.
        this.greetings = (TextView) bindings[1];
        this.greetings.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // 0x4 is the invalidate-all bit, so the first executeBindings passes the 0x7 mask
                // and sets the greeting even before any Navigator is set.
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setNavigator(@Nullable app.viewmodel.Navigator Navigator) {
        // mNavigator is written outside the lock; only the flag update is synchronized.
        this.mNavigator = Navigator;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 12 is the same id that setVariable accepts for the Navigator.
        notifyPropertyChanged(12);
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the users LiveData registered in executeBindings. No other local field
        // is handled, so changes on any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigatorUsers((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigatorUsers(androidx.lifecycle.MutableLiveData<LUsers> NavigatorUsers, int fieldId) {
        switch (fieldId) {
            // Field id 0 reports a change in the LiveData's value. Returning true asks for a
            // rebind, and 0x1 marks the users part dirty.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change raised during binding sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.viewmodel.Navigator navigator = this.mNavigator;
        java.lang.String usersUserName1 = null;
        // The 0x7 mask covers users (0x1), Navigator (0x2) and invalidate-all (0x4). For example,
        // after setNavigator the flags are 0x2, and 0x2 & 0x7 = 2, so the greeting is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.MutableLiveData<LUsers> navigatorUsers = null;
                LUsers users = null;
                java.lang.String usersUserName = null;

                // A null Navigator gives a null LiveData, and a null LiveData or a null value
                // leaves the name null; that null is still passed to HtmlAppender.concat.
                navigatorUsers = navigator != null ? navigator.getUsersLiveData() : null;

                // Registering in slot 0 moves observation to the current Navigator's LiveData, or
                // drops it when that is null. This registration is what routes later updates to
                // onFieldChange case 0.
                updateLiveDataRegistration(0, navigatorUsers);

                if (navigatorUsers != null) {
                    users = navigatorUsers.getValue();
                }
                if (users != null) {
                    usersUserName = users.getUserName();
                }
                usersUserName1 = HtmlAppender.concat(usersUserName, "!");
        }
        // Uses the same mask, so the text is set exactly when the value was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.greetings, usersUserName1);
        }
    }
    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): Navigator.users
        flag 1 (0x2L): Navigator
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to only the invalidate-all bit, which still passes the 0x7 mask on
            // the next executeBindings.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, so the caller knows the variable is not part of this layout.
        if (12 == variableId) {
            setNavigator((app.viewmodel.Navigator) variable);
            return true;
        }
        return false;
    }
}

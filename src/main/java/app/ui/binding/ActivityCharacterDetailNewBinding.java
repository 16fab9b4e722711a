/*
 * Binds a character detail screen to a CharacterDetailViewModel whose TarafH LiveData supplies a
 * name, an email, a mobile number and a telephone number. The constructor maps the inflated tree
 * into a 21-slot view array, hands the kept views to MainBinding and queues a first full bind.
 * setViewModel and onFieldChange only set dirty bits and ask for a rebind. executeBindings later
 * reads and clears those bits under the object's lock, then pushes the title, the phone subtitle
 * and the active state of three action buttons. Bit 1 marks a new TarafH value, bit 2 a new view
 * model and bit 4 a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.character.viewmodel.CharacterDetailViewModel;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.adapters.BindingAdapters;
import com.cyridex.gheyasintegrated.component.ActionButton;
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;
import com.cyridex.sefaro.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class ActivityCharacterDetailNewBinding extends MainBinding {
    /**
     * Maps layout ids of views that have no binding expression to their fixed slots 6 to 20 in the
     * array from mapBindings; slot 0 is the root and slots 1 to 5 are the views this binding
     * drives.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.appbar, 6);
        viewIds.put(R.id.motion, 7);
        viewIds.put(R.id.back, 8);
        viewIds.put(R.id.title, 9);
        viewIds.put(R.id.delete, 10);
        viewIds.put(R.id.edit, 11);
        viewIds.put(R.id.image, 12);
        viewIds.put(R.id.actions, 13);
        viewIds.put(R.id.action_invoice, 14);
        viewIds.put(R.id.action_treasury, 15);
        viewIds.put(R.id.tabs, 16);
        viewIds.put(R.id.tab_details, 17);
        viewIds.put(R.id.tab_invoices, 18);
        viewIds.put(R.id.tab_treasury, 19);
        viewIds.put(R.id.view_pager, 20);
    }
    /**
     * Pending-change bits, read and written only inside synchronized(this); the constructor
     * replaces the initial -1 with 4 before any bind runs.
     */
    public long dirtyFlags = -1L;
    public ActivityCharacterDetailNewBinding(View view) {
        // The length 21 is one more than the highest slot, 20; a smaller size would make the casts
        // below index past the end of the array.
        this(view, mapBindings(null, view, 21, null, viewIds));
    }

    /**
     * executeBindings updates only these five views; they mirror inherited fields so this class
     * can reach them directly.
     */
    private final ActionButton action1;
    private final ActionButton action2;
    private final ActionButton action3;
    private final TextView itemTitle;
    private final TextView itemSubtitle;

    private ActivityCharacterDetailNewBinding(View view, Object[] bindings) {
        // The superclass receives views by position, so each index must stay in step with its
        // parameter order; slots 14 and 15 come from viewIds, while 3, 4 and 5 are the buttons
        // this binding also drives.
        super(view, ((ActionButton)bindings[3]), ((ActionButton)bindings[4]), ((ActionButton)bindings[14]), ((ActionButton)bindings[5]), ((ActionButton)bindings[15]), ((AppBarLayout)bindings[6]), ((MaterialButton)bindings[8]), ((MaterialButton)bindings[10]), ((MaterialButton)bindings[11]), ((ShapeableImageView)bindings[12]), ((MotionLayout)bindings[7]), ((TextView)bindings[1]), ((TextView)bindings[2]), ((TabLayout)bindings[16]), ((ViewPager2)bindings[20]));
        // Views the binding does not keep are still checked for their type
        LinearLayout actions = (LinearLayout)bindings[13];
        TabItem tabDetails = (TabItem)bindings[17];
        TabItem tabInvoices = (TabItem)bindings[18];
        TabItem tabTreasury = (TabItem)bindings[19];
        TextView title = (TextView)bindings[9];
        // firstActionButton, secondActionButton, fourthActionButton, titleText and subtitleText
        // are inherited fields filled by the super call, so these assignments must come after it.
        this.action1 = firstActionButton;
        this.action2 = secondActionButton;
        this.action3 = fourthActionButton;
        this.itemTitle = titleText;
        this.itemSubtitle = subtitleText;
        this.action1.setTag(null);
        this.action2.setTag(null);
        this.action3.setTag(null);
        ((CoordinatorLayout)bindings[0]).setTag(null);
        this.itemTitle.setTag(null);
        this.itemSubtitle.setTag(null);
        // Ties the root view back to this binding object.
        this.setRootTag(view);
        synchronized(this) {
            // Bit 4 lies inside the mask 7, so the first executeBindings fetches and binds every
            // value.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            // Taking the bits and clearing them in one locked step means a change flagged while
            // this method runs sets a fresh bit and gets its own pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CharacterDetailViewModel viewModel = this.viewModel;
        long changedFlags = flags & 7L;
        boolean phoneMissing = false;
        MutableLiveData<TarafH> tarafHData;
        TarafH tarafH;
        String email;
        String mobileNo;
        boolean hasEmail;
        boolean hasMobileNo;
        boolean noMobileNo;
        String name;
        // Runs when a new TarafH value, a new view model or a full refresh is pending; with a null
        // view model or no value, email, name and mobile number all stay null and the views are
        // cleared.
        if(changedFlags != 0L) {
            tarafHData = viewModel != null ? viewModel.getTarafH() : null;
            // Registers the LiveData as local field 0, so its value changes come back through
            // onFieldChange with that id.
            this.updateLiveDataRegistration(0, tarafHData);
            tarafH = tarafHData != null ? tarafHData.getValue() : null;
            if(tarafH != null) {
                email = tarafH.getEmail();
                name = tarafH.getName();
                mobileNo = tarafH.getMobileNo();
            }
            else {
                email = null;
                name = null;
                mobileNo = null;
            }

            hasEmail = email != null;
            hasMobileNo = mobileNo != null;
            noMobileNo = mobileNo == null;
            // Extra bits select which of the later branches are evaluated
            if(changedFlags != 0L) {
                if(hasEmail) {
                    flags |= 0x10L;
                }
                else {
                    flags |= 8L;
                }
            }

            // These selector bits are set only inside this branch, so on a pass with none of bits
            // 1, 2 or 4 pending, every later bit test fails.
            if((flags & 7L) != 0L) {
                if(hasMobileNo) {
                    flags |= 0x400L;
                }
                else {
                    flags |= 0x200L;
                }
            }

            if((flags & 0x27L) != 0L) {
                if(noMobileNo) {
                    flags |= 0x100L;
                }
                else {
                    flags |= 0x80L;
                }
            }
        }
        else {
            hasEmail = false;
            hasMobileNo = false;
            noMobileNo = false;
            name = null;
            tarafHData = null;
            tarafH = null;
            email = null;
            mobileNo = null;
        }

        // emailActive is true only for a non-empty email: null gives false through the missing
        // 0x10 bit, and "" gives false through isEmpty.
        boolean emailActive = (flags & 0x10L) != 0L ? !(email != null ? email.isEmpty() : false) : false;
        String telPhone;
        boolean mobileActive;
        // 0x580 combines 0x400 (mobile present), 0x100 (mobile absent) and 0x80 (mobile present),
        // so this block runs whenever the branch above ran; it reads the same LiveData and TarafH
        // from the view model again.
        if((flags & 0x580L) != 0L) {
            if(viewModel != null) {
                tarafHData = viewModel.getTarafH();
            }

            this.updateLiveDataRegistration(0, tarafHData);
            if(tarafHData != null) {
                tarafH = tarafHData.getValue();
            }
            // The telephone number is read only when the mobile number is null.
            if((flags & 0x100L) != 0L && tarafH != null) {
                telPhone = tarafH.getTelPhone();
            }
            else {
                telPhone = null;
            }

            if((flags & 0x480L) != 0L) {
                if(tarafH != null) {
                    mobileNo = tarafH.getMobileNo();
                }
                if((flags & 0x400L) != 0L) {
                    // Example: a mobileNo of "" still sets 0x400 but gives mobileActive false; any
                    // non-empty mobileNo gives true.
                    mobileActive = !(mobileNo != null ? mobileNo.isEmpty() : false);
                }
                else {
                    mobileActive = false;
                }
            }
            else {
                mobileActive = false;
            }
        }
        else {
            mobileActive = false;
            telPhone = null;
        }

        // Example: with mobileNo null and a telephone number present, the subtitle shows the
        // telephone number while action1 and action3 stay inactive; with mobileNo "", telPhone
        // becomes "" and both buttons are inactive.
        long bindFlags = flags & 7L;
        if(bindFlags != 0L) {
            if(!hasEmail) {
                emailActive = false;
            }

            // Without a mobile number the telephone number is shown instead
            if(!noMobileNo) {
                telPhone = mobileNo;
            }

            if(!hasMobileNo) {
                mobileActive = false;
            }

            // phoneMissing turns a null number into "" for the subtitle; it stays false on passes
            // with none of bits 1, 2 or 4, where phoneText is null and no view is touched.
            if(telPhone == null) {
                phoneMissing = true;
            }

            if(bindFlags != 0L) {
                if(phoneMissing) {
                    flags |= 64L;
                }
                else {
                    flags |= 32L;
                }
            }
        }
        else {
            mobileActive = false;
            emailActive = false;
            telPhone = null;
        }

        long textFlags = flags & 7L;
        String phoneText = textFlags != 0L ? (phoneMissing ? "" : telPhone) : null;
        if(textFlags != 0L) {
            // action1 and action3 both follow mobileActive and action2 follows emailActive; the
            // five views are set together, only on passes where bit 1, 2 or 4 was pending.
            this.action1.setIsActive(mobileActive);
            this.action2.setIsActive(emailActive);
            this.action3.setIsActive(mobileActive);
            BindingAdapters.setText(this.itemTitle, name);
            BindingAdapters.setText(this.itemSubtitle, phoneText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including the 4 left by the constructor until the
            // first executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the TarafH LiveData, is observed; only fieldId 0, a whole new value,
        // sets bit 1 and returns true, so any other field id leaves the flags untouched.
        if(localFieldId != 0) {
            return false;
        }
        MutableLiveData tarafHData = (MutableLiveData)object;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(CharacterDetailViewModel viewModel) {
        // The view model is stored before bit 2 is set, so the rebind that follows reads the new
        // instance.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        // 12 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops other pending bits, but bit 4 alone makes
            // executeBindings redo every value.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and changes nothing; a non-null value of another type under
        // id 12 fails the cast with ClassCastException.
        if (12 == variableId) {
            setViewModel((CharacterDetailViewModel) variable);
            return true;
        }
        return false;
    }
}

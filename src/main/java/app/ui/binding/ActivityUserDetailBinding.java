/*
 * Binds a user detail screen to a UserDetailViewModel whose LUsers LiveData supplies a user name,
 * a telephone number, an email and signature image bytes. The constructor maps 15 view slots,
 * passes the kept views to UserDetailBinding and keeps the AttachView from slot 4 itself.
 * setViewModel and onFieldChange set dirty bits and request a rebind. executeBindings clears the
 * bits under the lock, puts "-" in place of a missing email, Base64-encodes the signature when
 * there is one and sets the three texts and the image data. Bit 1 marks a new LUsers value, bit 2
 * a new view model and bit 4 a full refresh.
 */
package app.ui.binding;

import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.ViewDataBinding;
import app.ui.binding.adapters.BindingAdapters;
import app.viewmodel.UserDetailViewModel;
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers;
import com.cyridex.gheyasintegrated.presentation.settings.component.AttachView;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityUserDetailBinding extends UserDetailBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.toolbar, 5);
        viewIds.put(R.id.back, 6);
        viewIds.put(R.id.edit, 7);
        viewIds.put(R.id.image, 8);
        viewIds.put(R.id.first_card, 9);
        viewIds.put(R.id.description, 10);
        viewIds.put(R.id.phone_number_desc, 11);
        viewIds.put(R.id.email_desc, 12);
        viewIds.put(R.id.signature_card, 13);
        viewIds.put(R.id.change_password, 14);
    }
    public long dirtyFlags = -1L;
    /**
     * The signature view, which executeBindings drives directly since UserDetailBinding has no
     * field for it.
     */
    public final AttachView mboundView4;
    public ActivityUserDetailBinding(View view) {
        this(view, mapBindings(null, view, 15, null, viewIds));
    }

    private ActivityUserDetailBinding(View view, Object[] bindings) {
        // Slot 3 is the email text, 1 the name and 2 the phone; the super call fills emailText,
        // nameText and phoneText, which are used below.
        super(view, ((MaterialButton)bindings[6]), ((MaterialButton)bindings[14]), ((MaterialButton)bindings[7]), ((TextView)bindings[3]), ((ShapeableImageView)bindings[8]), ((TextView)bindings[1]), ((TextView)bindings[2]));
        // Views the binding does not keep are still checked for their type
        TextView description = (TextView)bindings[10];
        TextView emailDesc = (TextView)bindings[12];
        MaterialCardView firstCard = (MaterialCardView)bindings[9];
        TextView phoneNumberDesc = (TextView)bindings[11];
        MaterialCardView signatureCard = (MaterialCardView)bindings[13];
        ConstraintLayout toolbar = (ConstraintLayout)bindings[5];
        this.emailText.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.mboundView4 = (AttachView)bindings[4];
        this.mboundView4.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.setRootTag(view);
        synchronized(this) {
            // Bit 4 makes the first pass bind all values.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        UserDetailViewModel viewModel = this.viewModel;
        long changedFlags = flags & 7L;
        String signatureData = null;
        String userTelNo;
        byte[] signatureImage;
        String email;
        String userName;
        boolean emailMissing;
        boolean hasSignature;
        // Any of bits 1, 2 or 4 refreshes everything; with a null view model or no LUsers value,
        // all four values are null.
        if(changedFlags != 0L) {
            MutableLiveData<LUsers> usersLiveData = viewModel != null ? viewModel.getUsersLiveData() : null;
            // Registers the LiveData as local field 0, the only id onFieldChange accepts.
            this.updateLiveDataRegistration(0, usersLiveData);
            LUsers users = usersLiveData != null ? usersLiveData.getValue() : null;
            if(users != null) {
                userTelNo = users.getUserTelNo();
                signatureImage = users.getSignatureImage();
                email = users.getEmail();
                userName = users.getUserName();
            }
            else {
                userName = null;
                userTelNo = null;
                signatureImage = null;
                email = null;
            }

            // Bit 0x40 records that signature bytes exist and decides below whether encoding runs;
            // bits 16 and 8 record a missing or present email.
            hasSignature = signatureImage != null;
            emailMissing = email == null;
            if(changedFlags != 0L) {
                if(hasSignature) {
                    flags |= 0x40L;
                }
                else {
                    flags |= 0x20L;
                }
            }

            if((flags & 7L) != 0L) {
                if(emailMissing) {
                    flags |= 16L;
                }
                else {
                    flags |= 8L;
                }
            }
        }
        else {
            emailMissing = false;
            hasSignature = false;
            userName = null;
            userTelNo = null;
            signatureImage = null;
            email = null;
        }

        long bindFlags = 7L & flags;
        if(bindFlags != 0L) {
            // Example: with no LUsers value the email is null, so the email text shows "-" while
            // the name and phone texts are set to null.
            if(emailMissing) {
                email = "-";
            }
        }
        else {
            email = null;
        }

        // Flag 0 is Base64.DEFAULT. An empty byte array is not null, so it still sets 0x40 and
        // encodes to an empty string; a null array leaves signatureData null.
        String encodedSignature = (flags & 0x40L) != 0L ? Base64.encodeToString(signatureImage, 0) : null;
        if(bindFlags != 0L && hasSignature) {
            signatureData = encodedSignature;
        }
        // All four views are set together on any pass with bit 1, 2 or 4 pending.
        if(bindFlags != 0L) {
            BindingAdapters.setText(this.emailText, email);
            this.mboundView4.setImageData(signatureData);
            BindingAdapters.setText(this.nameText, userName);
            BindingAdapters.setText(this.phoneText, userTelNo);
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
        boolean changed = false;
        // Only local field 0 exists; any other id returns false, and only fieldId 0 sets bit 1.
        if(localFieldId != 0) {
            return false;
        }
        MutableLiveData usersLiveData = (MutableLiveData)object;
        if(fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(UserDetailViewModel viewModel) {
        // Storing the view model before setting bit 2 makes the rebind read the new instance.
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 4, which alone refreshes every view.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is accepted; a value of the wrong type fails the cast.
        if (12 == variableId) {
            setViewModel((UserDetailViewModel) variable);
            return true;
        }
        return false;
    }
}

/*
 * Binds the user edit form both ways to the LUsers held in a UserEditViewModel. executeBindings
 * copies the user name, phone, email and signature image into the views. Three
 * InverseBindingListener inner classes copy edited text back into that same LUsers. dirtyFlags
 * bits are 1 for the users LiveData, 2 for the view model and 4 for a full rebind. The text
 * watchers are attached only on a full rebind, while the field values refresh whenever any of the
 * three bits is set.
 */
package app.ui.binding;

import android.util.Base64;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewmodel.UserEditViewModel;
import app.ui.binding.adapters.BindingAdapters;
import com.cyridex.gheyasintegrated.data.source.local.db.model.LUsers;
import com.cyridex.gheyasintegrated.presentation.settings.component.AttachView;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public final class ActivityUserEditBinding extends UserEditBindingBase {
    public static final SparseIntArray idMap;
    /**
     * Each listener is created once per binding and attached in executeBindings only when bit 4 is
     * set.
     */
    public final EmailListener emailListener = new EmailListener();
    public long dirtyFlags = -1;
    public final UserNameListener userNameListener = new UserNameListener();
    public final TelNoListener telNoListener = new TelNoListener();

    static {
        idMap = new SparseIntArray();
        // Maps layout ids to slots 5 to 19. Slots 1 to 4 are the bound views, and slot 0 is the
        // root.
        idMap.put(R.id.toolbar, 5);
        idMap.put(R.id.back, 6);
        idMap.put(R.id.container, 7);
        idMap.put(R.id.add_user_image, 8);
        idMap.put(R.id.edit_user_image, 9);
        idMap.put(R.id.user_image, 10);
        idMap.put(R.id.change_user_image, 11);
        idMap.put(R.id.delete_user_image, 12);
        idMap.put(R.id.first_card, 13);
        idMap.put(R.id.name_layout, 14);
        idMap.put(R.id.phone_number_layout, 15);
        idMap.put(R.id.email_layout, 16);
        idMap.put(R.id.bottom_buttons, 17);
        idMap.put(R.id.submit, 18);
        idMap.put(R.id.cancel, 19);
    }

    public ActivityUserEditBinding(View view) {
        this(view, mapBindings(null, view, 20, null, idMap));
    }

    private ActivityUserEditBinding(View view, Object[] objArr) {
        // Slots 1, 2 and 3 become userNameEdit, telNoEdit and emailEdit, and slot 4 becomes the
        // AttachView that receives the signature image.
        super(view, (LinearLayout) objArr[8], (MaterialButton) objArr[6], (MaterialButton) objArr[19], (MaterialButton) objArr[11], (MaterialButton) objArr[12], (ConstraintLayout) objArr[9], (TextInputEditText) objArr[3], (TextInputEditText) objArr[1], (TextInputEditText) objArr[2], (AttachView) objArr[4], (MaterialButton) objArr[18], (ShapeableImageView) objArr[10]);
        this.emailEdit.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        this.userNameEdit.setTag((Object) null);
        this.telNoEdit.setTag((Object) null);
        // userImage has no bound expression here, but its tag is still cleared.
        this.userImage.setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            // 4 is the full-rebind bit.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j3;
        String str;
        String telNo;
        byte[] signatureImage;
        String email;
        String userName;
        int i;
        synchronized (this) {
            j3 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserEditViewModel userEditViewModel = this.viewModel;
        String str7 = null;
        // 7 covers bits 1, 2 and 4, so any pending change refreshes all four fields together.
        long j4 = j3 & 7;
        if (j4 != 0) {
            androidx.lifecycle.MutableLiveData<LUsers> usersLiveData;
            if (userEditViewModel != null) {
                usersLiveData = userEditViewModel.getUsersLiveData();
            } else {
                usersLiveData = null;
            }
            // Observer slot 0, the only slot this binding uses, which matches the single case in
            // onFieldChange.
            updateLiveDataRegistration(0, usersLiveData);
            LUsers users;
            if (usersLiveData != null) {
                users = usersLiveData.getValue();
            } else {
                users = null;
            }
            if (users != null) {
                telNo = users.getUserTelNo();
                signatureImage = users.getSignatureImage();
                email = users.getEmail();
                userName = users.getUserName();
            } else {
                userName = null;
                telNo = null;
                signatureImage = null;
                email = null;
            }
            // i records whether a signature exists. It chooses bit 16, which triggers Base64
            // encoding below, or bit 8.
            if (signatureImage != null) {
                i = 1;
            } else {
                i = 0;
            }
            if (j4 != 0) {
                if (i != 0) {
                    j3 |= 16;
                } else {
                    j3 |= 8;
                }
            }
        } else {
            i = 0;
            userName = null;
            telNo = null;
            signatureImage = null;
            email = null;
        }
        if ((j3 & 16) != 0) {
            // Flag 0 is Base64.DEFAULT. Encoding runs only when the bytes are non-null, since bit
            // 16 is set only in that case.
            str = Base64.encodeToString(signatureImage, 0);
        } else {
            str = null;
        }
        long j5 = 7 & j3;
        // With no signature, the AttachView receives null rather than an encoded string.
        if (j5 != 0 && i != 0) {
            str7 = str;
        }
        if (j5 != 0) {
            BindingAdapters.setText(this.emailEdit, email);
            BindingAdapters.setText(this.userNameEdit, userName);
            BindingAdapters.setText(this.telNoEdit, telNo);
            this.attachmentView.setImageData(str7);
        }
        // Text watchers are attached only on the first bind or after invalidateAll, when bit 4 is
        // set. Later data changes refresh the text without touching the watchers.
        if ((j3 & 4) != 0) {
            BindingAdapters.setTextWatcher(this.emailEdit, this.emailListener);
            BindingAdapters.setTextWatcher(this.userNameEdit, this.userNameListener);
            BindingAdapters.setTextWatcher(this.telNoEdit, this.telNoListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData m_2 = (androidx.lifecycle.MutableLiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(UserEditViewModel userEditViewModel) {
        // Bit 2 refreshes all fields from the new model's users LiveData.
        this.viewModel = userEditViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    /**
     * Copies the user name text into the current LUsers in place. No new LiveData value is posted,
     * so the user's own typing doesn't re-trigger the binding. If any link from the view model to
     * LUsers is null, the edit is dropped.
     */
    public final class UserNameListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            String m = BindingAdapters.getText(ActivityUserEditBinding.this.userNameEdit);

            UserEditViewModel userEditViewModel = ActivityUserEditBinding.this.viewModel;
            if (userEditViewModel != null) {
                androidx.lifecycle.LiveData liveData = userEditViewModel.getUsersLiveData();
                if (liveData != null) {
                    LUsers _author = (LUsers) liveData.getValue();
                    if (_author != null) {
                        _author.setUserName(m);
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern for the phone field, writing through setUserTelNo.
     */
    public final class TelNoListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            String textString = BindingAdapters.getText(ActivityUserEditBinding.this.telNoEdit);

            UserEditViewModel userEditViewModel = ActivityUserEditBinding.this.viewModel;
            if (userEditViewModel != null) {
                androidx.lifecycle.LiveData liveData = userEditViewModel.getUsersLiveData();
                if (liveData != null) {
                    LUsers _author = (LUsers) liveData.getValue();
                    if (_author != null) {
                        _author.setUserTelNo(textString);
                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern for the email field, writing through setEmail.
     */
    public final class EmailListener implements InverseBindingListener {
        @Override
        public final void onChange() {
            String textString = BindingAdapters.getText(ActivityUserEditBinding.this.emailEdit);
            UserEditViewModel userEditViewModel = ActivityUserEditBinding.this.viewModel;
            if (userEditViewModel != null) {
                androidx.lifecycle.LiveData liveData = userEditViewModel.getUsersLiveData();
                if (liveData != null) {
                    LUsers _author = (LUsers) liveData.getValue();
                    if (_author != null) {
                        _author.setEmail(textString);
                    }
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the same variable id that setViewModel passes to notifyPropertyChanged.
        if (12 == variableId) {
            setViewModel((UserEditViewModel) variable);
            return true;
        }
        return false;
    }
}

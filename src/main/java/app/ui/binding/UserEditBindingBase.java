/*
 * Abstract data-binding base for a user editing screen. It holds image add, change and delete
 * controls, back, cancel and submit buttons, email, user-name and phone fields, an attachment view
 * and the user image, plus a UserEditViewModel. The constructor takes twelve views and stores six
 * of them under a second name as well. userImageButton, notifyButton, actionButton, selectButton,
 * signatureButton and forwardButton are addUserImage, back, cancel, changeUserImage,
 * deleteUserImage and submit. A listener set through an alias lands on the original view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.UserEditViewModel;
import com.cyridex.gheyasintegrated.presentation.settings.component.AttachView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class UserEditBindingBase extends ViewDataBinding {
    public final LinearLayout addUserImage;
    public final LinearLayout userImageButton;
    public final MaterialButton back;
    public final MaterialButton notifyButton;
    public final MaterialButton cancel;
    public final MaterialButton actionButton;
    public final MaterialButton changeUserImage;
    public final MaterialButton selectButton;
    public final MaterialButton deleteUserImage;
    public final MaterialButton signatureButton;
    public final ConstraintLayout editUserImage;
    public final TextInputEditText emailEdit;
    public final TextInputEditText userNameEdit;
    public final TextInputEditText telNoEdit;
    public final AttachView attachmentView;
    public final MaterialButton submit;
    public final MaterialButton forwardButton;
    public final ShapeableImageView userImage;

    public UserEditViewModel viewModel;

    public UserEditBindingBase(View root, LinearLayout addUserImage, MaterialButton back, MaterialButton cancel, MaterialButton changeUserImage, MaterialButton deleteUserImage, ConstraintLayout editUserImage, TextInputEditText emailEdit, TextInputEditText userNameEdit, TextInputEditText telNoEdit, AttachView attachmentView, MaterialButton submit, ShapeableImageView userImage) {
        // Three observed local-field slots are reserved for subclasses.
        super(null, root, 3);
        this.addUserImage = addUserImage;
        this.userImageButton = addUserImage;
        this.back = back;
        this.notifyButton = back;
        this.cancel = cancel;
        this.actionButton = cancel;
        this.changeUserImage = changeUserImage;
        this.selectButton = changeUserImage;
        this.deleteUserImage = deleteUserImage;
        this.signatureButton = deleteUserImage;
        this.editUserImage = editUserImage;
        this.emailEdit = emailEdit;
        this.userNameEdit = userNameEdit;
        this.telNoEdit = telNoEdit;
        this.attachmentView = attachmentView;
        this.submit = submit;
        this.forwardButton = submit;
        this.userImage = userImage;
    }

    public abstract void setViewModel(UserEditViewModel viewModel);
}

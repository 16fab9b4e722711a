/*
 * Holds a user detail screen's back, change-password and edit buttons, its email, name and phone
 * texts and an image, plus a UserDetailViewModel reference. The super call reserves one local
 * field slot, the one in which ActivityUserDetailBinding registers its LiveData. avatarImage and
 * edtName are second names for image and nameText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.viewmodel.UserDetailViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class UserDetailBinding extends ViewDataBinding {
    public UserDetailBinding(View view, MaterialButton backButton, MaterialButton changePasswordButton, MaterialButton editButton, TextView emailText, ShapeableImageView image, TextView nameText, TextView phoneText) {
        super(null, view, 1);
        this.backButton = backButton;
        this.changePasswordButton = changePasswordButton;
        this.editButton = editButton;
        this.emailText = emailText;
        this.image = image;
        this.avatarImage = image;
        this.nameText = nameText;
        this.edtName = nameText;
        this.phoneText = phoneText;
    }

    public abstract void setViewModel(UserDetailViewModel viewModel);

    public final MaterialButton backButton;
    public final MaterialButton changePasswordButton;
    public final MaterialButton editButton;
    public final TextView emailText;
    public final ShapeableImageView image;
    public final ShapeableImageView avatarImage;
    public final TextView nameText;
    public final TextView edtName;
    /**
     * Not final; the subclass's setViewModel assigns it, and it stays null until then.
     */
    public UserDetailViewModel viewModel;
    public final TextView phoneText;
}

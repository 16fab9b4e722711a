/*
 * Abstract base for the login screen binding that holds its views and the OnlineLoginViewModel.
 * FragmentLoginBinding fills the views from layout slots, stores viewModel in setViewModel and
 * reads it when binding the description text.
 */
package app.ui.binding;

import android.view.View;

import app.onlinelogin.OnlineLoginViewModel;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class LoginBinding extends ViewDataBinding {
    /**
     * FragmentLoginBinding's setViewModel stores this and also flags a rebind; assigning the field
     * directly sets no dirty bit, so the view is not refreshed.
     */
    public OnlineLoginViewModel viewModel;
    public final MaterialCheckBox autoLoginCheckBox;
    public final MaterialCheckBox rememberCheckBox;
    public final MaterialTextView errorText;
    public final LoadingIndicator loadingIndicator;
    public final MaterialButton loginButton;
    public final TextInputEditText passwordInput;
    public final MaterialTextView descriptionText;
    public final TextInputEditText usernameInput;

    public LoginBinding(View _root, MaterialCheckBox autoLoginCheckBox, MaterialTextView error, LoadingIndicator loadingIndicator, MaterialButton login, TextInputEditText password, MaterialTextView description, TextInputEditText username) {
        // Zero local fields: the login binding registers no observables.
        super(null, _root, 0);
            this.autoLoginCheckBox = autoLoginCheckBox;
            // rememberCheckBox is the same checkbox as autoLoginCheckBox, not a second view.
            this.rememberCheckBox = autoLoginCheckBox;
            this.errorText = error;
            this.loadingIndicator = loadingIndicator;
            this.loginButton = login;
            this.passwordInput = password;
            this.descriptionText = description;
            this.usernameInput = username;
    }
    public abstract void setViewModel(OnlineLoginViewModel Viewmodel);
}

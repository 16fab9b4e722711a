/*
 * Holds typed references to a registration form's button, four text inputs and two required-input
 * layouts, plus the LandingViewModel it binds. Alias fields reference the same objects: etPhone
 * and etUserName have two aliases each, btnRegister, layName and layPhone one each, and
 * etCompanyName and etEmail none.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyridex.gheyasintegrated.component.RequiredTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel.LandingViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class RegisterFormBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnRegister;
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPhone;
  public final TextInputEditText phoneInput;
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText etUserName;
  public final TextInputEditText userNameInput;
  public final TextInputEditText edtName;

  @NonNull
  public final RequiredTextInputLayout layName;
  public final RequiredTextInputLayout nameLayout;

  @NonNull
  public final RequiredTextInputLayout layPhone;
  public final RequiredTextInputLayout phoneLayout;

  public LandingViewModel mViewModel;

  public RegisterFormBinding(@NonNull View _root, @NonNull MaterialButton btnRegister,
      @NonNull TextInputEditText etCompanyName, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etUserName,
      @NonNull RequiredTextInputLayout layName, @NonNull RequiredTextInputLayout layPhone) {
    // Reserves 2 observable local field slots, the number RegisterFormBindingImpl uses for its
    // user and company LiveData registrations.
    super(null, _root, 2);
    this.btnRegister = btnRegister;
    this.submitButton = btnRegister;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.phoneInput = etPhone;
    this.edtMobile = etPhone;
    this.etUserName = etUserName;
    this.userNameInput = etUserName;
    this.edtName = etUserName;
    this.layName = layName;
    this.nameLayout = layName;
    this.layPhone = layPhone;
    this.phoneLayout = layPhone;
  }

  /**
   * Returns null until a view model has been stored.
   */
  public LandingViewModel getViewModel() {

      return mViewModel;

  }


  public abstract void setViewModel(@Nullable LandingViewModel viewModel);
}

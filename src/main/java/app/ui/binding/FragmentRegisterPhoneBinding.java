/*
 * Inflates the phone-entry layout, or wraps one already inflated, and checks that the five
 * required child views exist before exposing them together with the root. inflate delegates to
 * bind, which fails with an exception naming the first missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of fragment_register_phone (a plain layout, without data binding).
 */
public final class FragmentRegisterPhoneBinding implements ViewBinding {

  public final RelativeLayout rootLayout;

  public final AppCompatImageView imgBack;

  public final TextInputLayout phoneLayout;

  public final TextInputEditText phoneInput;

  public final MaterialButton btnContinue;

  public final MaterialButton btnCancel;

  private FragmentRegisterPhoneBinding(RelativeLayout rootLayout, AppCompatImageView imgBack,
      TextInputLayout phoneLayout, TextInputEditText phoneInput, MaterialButton btnContinue,
      MaterialButton btnCancel) {
    this.rootLayout = rootLayout;
    this.imgBack = imgBack;
    this.phoneLayout = phoneLayout;
    this.phoneInput = phoneInput;
    this.btnContinue = btnContinue;
    this.btnCancel = btnCancel;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  public static FragmentRegisterPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching so that the returned view is the layout root rather
    // than the parent; attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRegisterPhoneBinding bind(View rootView) {
    // id tracks the view being looked up, and each check moves on to the next, so a failure
    // reports the first absent id, for example phone_input when the first two views exist.
    int id = R.id.img_back;
    AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
    if (imgBack != null) {
      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout != null) {
        id = R.id.phone_input;
        TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
        if (phoneInput != null) {
          id = R.id.btn_continue;
          MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
          if (btnContinue != null) {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
              // rootView must be a RelativeLayout, or this cast throws ClassCastException.
              return new FragmentRegisterPhoneBinding((RelativeLayout) rootView, imgBack,
                  phoneLayout, phoneInput, btnContinue, btnCancel);
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding holder for a code-entry screen: it keeps a RelativeLayout root and ten views taken
 * from constructor arguments, stored in eleven public fields. It has no inflate or bind helper and
 * does no view lookup of its own.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyridex.gheyasintegrated.component.OtpField;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentCodeValidationBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final MaterialButton btnCancel;
    public final MaterialButton btnChangeNumber;
    public final MaterialButton btnContinue;
    public final ConstraintLayout container;
    public final LinearLayout explainLayout;
    public final OtpField fields;
    public final OtpField codeView;
    public final AppCompatImageView imgBack;
    public final LinearLayout inputLayout;
    public final LinearLayout invalidCode;
    public final MaterialTextView txtMobile;

    /**
     * Callers must find each view themselves, and nothing here checks for null.
     */
    public FragmentCodeValidationBinding(RelativeLayout rootView, MaterialButton btnCancel, MaterialButton btnChangeNumber,
            MaterialButton btnContinue, ConstraintLayout container, LinearLayout explainLayout, OtpField fields,
            AppCompatImageView imgBack, LinearLayout inputLayout, LinearLayout invalidCode, MaterialTextView txtMobile) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnChangeNumber = btnChangeNumber;
        this.btnContinue = btnContinue;
        this.container = container;
        this.explainLayout = explainLayout;
        this.fields = fields;
        // codeView is the same OtpField as fields, so code can use either name.
        this.codeView = fields;
        this.imgBack = imgBack;
        this.inputLayout = inputLayout;
        this.invalidCode = invalidCode;
        this.txtMobile = txtMobile;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

package app.ui.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;

public abstract class RegisterUserBaseBinding extends ViewDataBinding {
    public final TextInputEditText edtMobile;
    public final TextInputEditText edtName;

    public RegisterUserBaseBinding(View root, TextInputEditText edtMobile, TextInputEditText edtName) {
        super(null, root, 0);
        this.edtMobile = edtMobile;
        this.edtName = edtName;
    }
}

package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.invoicing.PriceDiscountViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the discount form's buttons, texts, two edit fields, icon and input layout,
 * plus a view model. Subclasses implement setViewModel.
 */
public abstract class DiscountBindingBase extends ViewDataBinding {

    public DiscountBindingBase(
            @NonNull View root,
            @NonNull MaterialButton addPercentItem,
            @NonNull MaterialTextView desc,
            @NonNull MaterialTextView descTitle,
            @NonNull MaterialButton dismissTransaction,
            @NonNull TextInputEditText editText,
            @NonNull TextInputEditText editText2,
            @NonNull AppCompatImageView iconImg,
            @NonNull TextInputLayout layout,
            @NonNull MaterialTextView title) {
        super(null, root, 3);
        this.addPercentItem = addPercentItem;
        this.desc = desc;
        this.descTitle = descTitle;
        this.dismissTransaction = dismissTransaction;
        this.editText = editText;
        this.editText2 = editText2;
        this.iconImg = iconImg;
        this.layout = layout;
        this.title = title;
    }

    @NonNull
    public final MaterialButton addPercentItem;

    @NonNull
    public final MaterialTextView desc;

    @NonNull
    public final MaterialTextView descTitle;

    @NonNull
    public final MaterialButton dismissTransaction;

    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextInputEditText editText2;

    @NonNull
    public final AppCompatImageView iconImg;

    @NonNull
    public final TextInputLayout layout;

    @NonNull
    public final MaterialTextView title;

    /**
     * Accepts null, which matches the nullable viewModel field below.
     */
    public abstract void setViewModel(@Nullable PriceDiscountViewModel viewModel);

    /**
     * Not final and has no initializer, so it is null until a model is set and may be replaced
     * afterwards.
     */
    @Nullable
    public PriceDiscountViewModel viewModel;
}

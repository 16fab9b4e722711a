/*
 * Abstract base for a discount binding. It stores the passed views, exposes several of them under
 * extra names, and looks up three more buttons by id on root. The view model is kept in a nullable
 * field that the abstract setViewModel is meant to fill. The super call reserves three observable
 * slots for the subclass.
 */
package app.ui.binding;

import com.cyridex.sefaro.R;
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

public abstract class DiscountBindingBase extends ViewDataBinding {
    public final View confirmButton;
    public final View backButton;
    public final View saveButton;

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
        // findViewById returns null when the id is absent from the inflated layout. confirmButton,
        // backButton and saveButton can therefore be null even though the passed views are
        // annotated non-null.
        this.confirmButton = root.findViewById(R.id.calculate_product_price_discount_btn_lin);
        this.backButton = root.findViewById(R.id.btn_cancel);
        this.saveButton = root.findViewById(R.id.btn_save);
        this.addPercentItem = addPercentItem;
        this.desc = desc;
        this.priceButton = desc;
        this.descTitle = descTitle;
        this.removeDiscountButton = descTitle;
        // desc is also exposed as priceButton and discountTypeToggle, and descTitle as
        // removeDiscountButton and percentButton. A click listener set through one of these names
        // replaces the listener set through its aliases.
        this.discountTypeToggle = desc;
        this.percentButton = descTitle;
        this.dismissTransaction = dismissTransaction;
        this.editText = editText;
        this.discountInput = editText;
        this.editText2 = editText2;
        // editText2 is reachable as amountEdit and priceInput too, so text read through any of
        // them is the same.
        this.amountEdit = editText2;
        this.priceInput = editText2;
        this.iconImg = iconImg;
        this.closeButton = iconImg;
        this.layout = layout;
        // amountLayout is the layout object, and closeButton above is iconImg.
        this.amountLayout = layout;
        this.title = title;
    }

    @NonNull
    public final MaterialButton addPercentItem;

    @NonNull
    public final MaterialTextView desc;
    public final MaterialTextView priceButton;

    @NonNull
    public final MaterialTextView descTitle;
    public final MaterialTextView removeDiscountButton;
    public final MaterialTextView discountTypeToggle;
    public final MaterialTextView percentButton;

    @NonNull
    public final MaterialButton dismissTransaction;

    @NonNull
    public final TextInputEditText editText;
    public final TextInputEditText discountInput;

    @NonNull
    public final TextInputEditText editText2;
    public final TextInputEditText amountEdit;
    public final TextInputEditText priceInput;

    @NonNull
    public final AppCompatImageView iconImg;
    public final AppCompatImageView closeButton;

    @NonNull
    public final TextInputLayout layout;
    public final TextInputLayout amountLayout;

    @NonNull
    public final MaterialTextView title;

    /**
     * Implemented by the concrete binding; the parameter is nullable.
     */
    public abstract void setViewModel(@Nullable PriceDiscountViewModel viewModel);

    @Nullable
    public PriceDiscountViewModel viewModel;
}

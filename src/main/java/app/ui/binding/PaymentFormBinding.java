/*
 * Base binding for the POS payment form. It holds the twelve views the subclass takes from its
 * mapBindings array, plus the view model the subclass binds. The super call reserves three
 * observer slots, which the subclass uses for the remaining, paid and party LiveData.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.treasury.viewmodel.PosPaymentViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentFormBinding extends ViewDataBinding {

    public final TextInputEditText amountEdit;

    public final TextInputLayout amountLayout;

    public final MaterialButton applyButton;

    public final ImageView backImage;

    public final MaterialButton directButton;

    /**
     * ActivityPosPaymentBinding fills this with the formatted paid amount.
     */
    public final TextView remainedLabel;

    public final MaterialAutoCompleteTextView posDropdown;
    public final TextInputLayout posLayout;

    /**
     * ActivityPosPaymentBinding fills this with the formatted remaining amount.
     */
    public final TextView mainLabel;

    public final CardView mainCard;

    public final CardView invoiceCard;

    public final MaterialButton saveButton;


    /**
     * Assigned by the subclass's setViewModel, which also marks the view model bit dirty;
     * assigning the field directly skips the rebind.
     */
    public PosPaymentViewModel viewModel;

    public PaymentFormBinding(View view, TextInputEditText edit, TextInputLayout layout,
                              MaterialButton btn, ImageView img, MaterialButton btn2,
                              TextView labelRemain, MaterialAutoCompleteTextView dropdown, TextInputLayout posLayout,
                              TextView labelMain, CardView mainCard, CardView invoiceCard,
                              MaterialButton saveButton) {
        // Three observer slots, one for each LiveData the subclass registers.
        super(null, view, 3);
        this.amountEdit = edit;
        this.amountLayout = layout;
        this.applyButton = btn;
        this.backImage = img;
        this.directButton = btn2;
        this.remainedLabel = labelRemain;
        this.posDropdown = dropdown;
        this.posLayout = posLayout;
        this.mainLabel = labelMain;
        this.mainCard = mainCard;
        this.invoiceCard = invoiceCard;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(PosPaymentViewModel pos);
}

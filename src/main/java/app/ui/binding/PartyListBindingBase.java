/*
 * Abstract base for a data-bound payment form that exposes its buttons, inputs, layouts, text
 * views and cards as public fields. It holds a BankPaymentViewModel, which the subclass sets
 * through setViewModel. Several fields are second names for a view passed in, and phoneLayout is
 * found by ID on the root rather than passed in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.treasury.viewmodel.BankPaymentViewModel;

public abstract class PartyListBindingBase extends androidx.databinding.ViewDataBinding {

    public final MaterialButton actionButton;
    public final AutoCompleteTextView bankSelectButton;
    public final TextInputEditText amountEditText;
    public final TextInputEditText amountInput;
    public final TextInputEditText summaryEdit;
    public final AppCompatImageView backButton;
    public final TextInputLayout amountLayout;
    public final TextInputLayout descriptionLayout;
    public final TextView balanceView;
    public final TextView totalView;
    public final CardView remainedFromInvoice;
    public final CardView remainedFromPerson;
    public final MaterialButton saveButton;
    public final AutoCompleteTextView bankList;
    public final AutoCompleteTextView nameEdit;
    public final TextInputLayout nameLayout;
    public final TextInputEditText phoneEdit;
    public final TextInputLayout phoneLayout;
    public BankPaymentViewModel viewModel;

    /**
     * The parameter order differs from the field order: saveButton comes last here, though it
     * is assigned first. Subclasses must pass views in parameter order, or buttons, inputs and
     * cards end up swapped.
     */
    public PartyListBindingBase(View view, MaterialButton actionButton, AutoCompleteTextView bankSelectButton, TextInputEditText amountEditText, TextInputEditText summaryEdit, AppCompatImageView backButton, TextInputLayout amountLayout, TextInputLayout descriptionLayout, TextView balanceView, TextView totalView, CardView remainedFromInvoice, CardView remainedFromPerson, MaterialButton saveButton) {
        // 5 reserves observable slots 0 to 4 for the subclasses' LiveData registrations.
        super(null, view, 5);
        this.saveButton = saveButton;
        this.actionButton = actionButton;
        this.bankSelectButton = bankSelectButton;
        this.amountEditText = amountEditText;
        // amountInput and phoneEdit are the same view as amountEditText, bankList and nameEdit are
        // bankSelectButton, and nameLayout is descriptionLayout. Setup done through one name
        // applies to all of its aliases.
        this.amountInput = amountEditText;
        this.summaryEdit = summaryEdit;
        this.backButton = backButton;
        this.amountLayout = amountLayout;
        this.descriptionLayout = descriptionLayout;
        this.balanceView = balanceView;
        this.totalView = totalView;
        this.remainedFromInvoice = remainedFromInvoice;
        this.remainedFromPerson = remainedFromPerson;
        this.bankList = bankSelectButton;
        this.nameEdit = bankSelectButton;
        this.nameLayout = descriptionLayout;
        this.phoneEdit = amountEditText;
        // findViewById searches the root's subtree and returns null when the ID is absent, so
        // phoneLayout may be null.
        this.phoneLayout = view.findViewById(com.cyridex.sefaro.R.id.receipt_page_detail_cash_desc_description_layout);
    }

    public abstract void setViewModel(BankPaymentViewModel ViewModel);
}

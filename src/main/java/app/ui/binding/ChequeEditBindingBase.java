/*
 * Holds the views of a cheque or payment form together with its PaymentFormViewModel, which
 * subclasses set through setViewModel. Many pairs of fields refer to one view object. For example,
 * dateInput and loadingView both hold the price input, and confirmButton holds the action button.
 * Code using either name acts on the same widget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.treasury.viewmodel.PaymentFormViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ChequeEditBindingBase extends ViewDataBinding {

    /**
     * Set from the submitButton argument, which primaryButton shares.
     */
    public final MaterialButton submitButton;

    public final MaterialButton primaryButton;
    public final MaterialButton cancelButton;
    /**
     * categoryDropdown, chequeBookEdit and chequeBookList are all the same dropdown.
     */
    public final AutoCompleteTextView categoryDropdown;
    public final AutoCompleteTextView chequeBookEdit;
    public final AutoCompleteTextView chequeBookList;
    public final TextInputEditText titleInput;
    public final TextInputEditText priceInput;
    /**
     * Same view as priceInput, as is loadingView.
     */
    public final TextInputEditText dateInput;
    public final TextInputEditText loadingView;
    public final TextInputEditText descriptionInput;
    /**
     * Same view as descriptionInput.
     */
    public final TextInputEditText amountInput;
    public final TextInputEditText phoneInput;
    public final AppCompatImageView closeImage;
    /**
     * Same view as closeImage.
     */
    public final AppCompatImageView listButton;
    public final MaterialAutoCompleteTextView typeDropdown;
    /**
     * Same view as typeDropdown.
     */
    public final MaterialAutoCompleteTextView bankAutoComplete;
    public final TextInputLayout inputLayout;
    /**
     * Same view as inputLayout.
     */
    public final TextInputLayout layChequeBook;
    public final TextView titleText;
    public final TextView subtitleText;
    public final CardView topCard;
    /**
     * Same card as topCard, and remainedFromPerson is the same card as bottomCard.
     */
    public final CardView remainedFromInvoice;
    public final CardView bottomCard;
    public final CardView remainedFromPerson;
    public final MaterialButton actionButton;
    /**
     * Same button as actionButton.
     */
    public final MaterialButton confirmButton;
    public final MaterialTextView messageText;


    /**
     * Left null by the constructor; only setViewModel in a subclass fills it.
     */
    public PaymentFormViewModel viewModel;

    public ChequeEditBindingBase(
            View view,
            MaterialButton submitButton,
            MaterialButton cancelButton,
            AutoCompleteTextView categoryDropdown,
            TextInputEditText titleInput,
            TextInputEditText priceInput,
            TextInputEditText descriptionInput,
            TextInputEditText phoneInput,
            AppCompatImageView closeImage,
            MaterialAutoCompleteTextView typeDropdown,
            TextInputLayout inputLayout,
            TextView titleText,
            TextView subtitleText,
            CardView topCard,
            CardView bottomCard,
            MaterialButton actionButton,
            MaterialTextView messageText) {
        // Reserves five slots for observed values, which subclasses register and handle in
        // onFieldChange.
        super(null, view, 5);
        this.submitButton = submitButton;
        this.primaryButton = submitButton;
        this.cancelButton = cancelButton;
        this.categoryDropdown = categoryDropdown;
        this.chequeBookEdit = categoryDropdown;
        this.chequeBookList = categoryDropdown;
        this.titleInput = titleInput;
        this.priceInput = priceInput;
        this.dateInput = priceInput;
        this.loadingView = priceInput;
        this.descriptionInput = descriptionInput;
        this.amountInput = descriptionInput;
        this.phoneInput = phoneInput;
        this.closeImage = closeImage;
        this.listButton = closeImage;
        this.typeDropdown = typeDropdown;
        this.bankAutoComplete = typeDropdown;
        this.inputLayout = inputLayout;
        this.layChequeBook = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.topCard = topCard;
        this.remainedFromInvoice = topCard;
        this.bottomCard = bottomCard;
        this.remainedFromPerson = bottomCard;
        this.actionButton = actionButton;
        this.confirmButton = actionButton;
        this.messageText = messageText;

    }

    /**
     * Implementations are expected to store the model in viewModel and trigger a rebind.
     */
    public abstract void setViewModel(PaymentFormViewModel viewModel);
}

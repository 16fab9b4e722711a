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

/**
 * Abstract base for a bank payment form. It holds the form views and a BankPaymentViewModel, and
 * setViewModel is left to subclasses.
 */
public abstract class PartyListBindingBase extends androidx.databinding.ViewDataBinding {

    public final MaterialButton actionButton;
    public final AutoCompleteTextView partyInput;
    public final TextInputEditText amountInput;
    public final TextInputEditText descriptionInput;
    public final AppCompatImageView iconView;
    public final TextInputLayout amountLayout;
    public final TextInputLayout descriptionLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final CardView firstCard;
    public final CardView secondCard;
    public final MaterialButton confirmButton;
    public BankPaymentViewModel viewModel;

    /**
     * The parameter order differs from the field order: confirmButton comes last here, though it
     * is assigned first. Subclasses must pass views in parameter order, or buttons, inputs and
     * cards end up swapped.
     */
    public PartyListBindingBase(View view, MaterialButton actionButton, AutoCompleteTextView partyInput, TextInputEditText amountInput, TextInputEditText descriptionInput, AppCompatImageView iconView, TextInputLayout amountLayout, TextInputLayout descriptionLayout, TextView titleView, TextView subtitleView, CardView firstCard, CardView secondCard, MaterialButton confirmButton) {
        super(null, view, 5);
        this.confirmButton = confirmButton;
        this.actionButton = actionButton;
        this.partyInput = partyInput;
        this.amountInput = amountInput;
        this.descriptionInput = descriptionInput;
        this.iconView = iconView;
        this.amountLayout = amountLayout;
        this.descriptionLayout = descriptionLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    public abstract void setViewModel(BankPaymentViewModel ViewModel);
}

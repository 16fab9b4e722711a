/*
 * Abstract data-binding base that stores a layout's views in public final fields and leaves
 * supplying a TransactionViewModel to subclasses through setChartViewModel. The constructor passes
 * four as the local field count to ViewDataBinding and keeps each view it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.databinding.ViewDataBinding;
import app.treasury.viewmodel.TransactionViewModel;

public abstract class FactorChartBindingBase extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final TextInputEditText amountInput;
    public final TextView titleText;
    public final AppCompatImageView nextImage;
    public final TextInputLayout inputLayout;
    public final TextView summaryText;
    public final CardView chartCard;
    /**
     * The same CardView object as chartCard, since both are assigned from one constructor
     * argument.
     */
    public final CardView remainderFromInvoice;
    public final CardView listCard;
    /**
     * Likewise the same object as listCard; a change made through either name affects one view.
     */
    public final CardView remainderFromPerson;
    public final TextView dateText;
    public final MaterialButton dailyButton;
    public final MaterialTextView monthlyButton;
    /**
     * Left null by this constructor; setChartViewModel is the declared entry point for supplying
     * one.
     */
    public TransactionViewModel viewModel;

    public FactorChartBindingBase(View view, MaterialButton primaryButton, TextInputEditText amountInput, TextView titleText, AppCompatImageView nextImage, TextInputLayout inputLayout, TextView summaryText, CardView chartCard, CardView listCard, TextView dateText, MaterialButton dailyButton, MaterialTextView monthlyButton) {
        super(null, view, 4);
        this.primaryButton = primaryButton;
        this.amountInput = amountInput;
        this.titleText = titleText;
        this.nextImage = nextImage;
        this.inputLayout = inputLayout;
        this.summaryText = summaryText;
        this.chartCard = chartCard;
        this.remainderFromInvoice = chartCard;
        this.listCard = listCard;
        this.remainderFromPerson = listCard;
        this.dateText = dateText;
        this.dailyButton = dailyButton;
        this.monthlyButton = monthlyButton;
    }

    public abstract void setChartViewModel(TransactionViewModel viewModel);
}

/*
 * Base binding for the transaction-summary screen. It holds the list, summary header, arrow, data
 * panel and search field, plus the TransactionSummaryViewModel that subclasses store through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import presentation.invoices.profile.TransactionSummaryViewModel;

public abstract class DailyReportBindingBase extends androidx.databinding.ViewDataBinding {
    public final RecyclerView invoicesRecycler;
    public final RelativeLayout invoicesSummary;
    public final ImageView invoicesSummaryArrow;
    public final LinearLayout invoicesSummaryData;
    public final TextInputEditText searchInput;
    /**
     * Left for setViewModel to assign. A subclass's executeBindings reads it and treats null as
     * having no data.
     */
    public TransactionSummaryViewModel viewModel;

    public DailyReportBindingBase(View view, RecyclerView invoicesRecycler, RelativeLayout invoicesSummary, ImageView invoicesSummaryArrow, LinearLayout invoicesSummaryData, TextInputEditText searchInput) {
        // Passing 3 reserves three observed-field slots, which match the LiveData registrations 0
        // to 2 made by CharacterTransactionsFragmentBinding.
        super(null, view, 3);
        this.invoicesRecycler = invoicesRecycler;
        this.invoicesSummary = invoicesSummary;
        this.invoicesSummaryArrow = invoicesSummaryArrow;
        this.invoicesSummaryData = invoicesSummaryData;
        this.searchInput = searchInput;
    }

    /**
     * Implementations store the model and mark bindings dirty so that the next pass reads it.
     */
    public abstract void setViewModel(TransactionSummaryViewModel transactionSummaryViewModel);
}

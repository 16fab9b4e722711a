/*
 * Base type for the factor-detail bindings. It stores nine views and the SectionViewModel that
 * FragmentFactorInfoBinding's executeBindings reads to fill them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.invoicing.SectionViewModel;

public abstract class FactorDetailsBaseBinding extends ViewDataBinding {
    public final TextView dateText;

    public final TextView priceText;

    public final LinearLayout detailsLayout;

    public final TextView codeText;

    public final RecyclerView itemsRecycler;

    public final TextView quantityText;

    public final TextView totalText;

    public final TextView timeText;

    public final TextView unitPriceText;

    public SectionViewModel viewModel;

    public FactorDetailsBaseBinding(View view,
            TextView dateText, TextView priceText, LinearLayout detailsLayout, TextView codeText,
            RecyclerView itemsRecycler, TextView quantityText, TextView totalText, TextView timeText,
            TextView unitPriceText) {
        // Five observable slots, matching handler indices 0 to 4 in FragmentFactorInfoBinding:
        // factor, payable, quantity, total and price.
        super(null, view, 5);
        this.dateText = dateText;
        this.priceText = priceText;
        this.detailsLayout = detailsLayout;
        this.codeText = codeText;
        this.itemsRecycler = itemsRecycler;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.timeText = timeText;
        this.unitPriceText = unitPriceText;
    }

    /**
     * Implementations store the model, set their own dirty bit and request a rebind.
     */
    public abstract void setViewModel(SectionViewModel viewModel);
}

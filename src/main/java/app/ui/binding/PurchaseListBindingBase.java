/*
 * Base binding for a purchase-list screen. It holds three buttons, a search field and a list, plus
 * a ProductListViewModel that subclasses store through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.store.viewmodel.ProductListViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class PurchaseListBindingBase extends androidx.databinding.ViewDataBinding {
    public final MaterialButton firstButton;
    /**
     * Each button is stored twice: btnCancel aliases firstButton, btnBack aliases secondButton and
     * btnConfirm aliases thirdButton, so either name reaches the same view.
     */
    public final MaterialButton btnCancel;
    public final MaterialButton secondButton;
    public final MaterialButton btnBack;
    public final TextInputEditText searchInput;
    public final RecyclerView recyclerView;
    public final MaterialButton thirdButton;
    public final MaterialButton btnConfirm;
    public ProductListViewModel viewModel;

    public PurchaseListBindingBase(View view, MaterialButton firstButton, MaterialButton secondButton, TextInputEditText searchInput, RecyclerView recyclerView, MaterialButton thirdButton) {
        // Passing 1 reserves a single observed-field slot for a subclass to register one LiveData.
        super(null, view, 1);
        this.firstButton = firstButton;
        this.btnCancel = firstButton;
        this.secondButton = secondButton;
        this.btnBack = secondButton;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.thirdButton = thirdButton;
        this.btnConfirm = thirdButton;
    }

    /**
     * Implementations store the model in viewModel and mark bindings dirty.
     */
    public abstract void setViewModel(ProductListViewModel productListViewModel);
}

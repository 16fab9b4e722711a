/*
 * Base binding for the product-description screen. It holds every view that subclasses pass in,
 * plus the ProductDescriptionViewModel that setViewModel stores. Five of the views are stored
 * under two names each, so both names always refer to the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.store.viewmodel.ProductDescriptionViewModel;
import com.cyridex.gheyasintegrated.component.ActionButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public abstract class ProductDetailBindingBase extends androidx.databinding.ViewDataBinding {
    public final MaterialButton backButton;
    public final ActionButton buyInvoiceAction;
    /**
     * btnPrint is the same view as buyInvoiceAction, and btnDelete, btnEdit, btnFavorite and
     * btnShare likewise alias deleteButton, editButton, productImage and saleInvoiceAction.
     */
    public final ActionButton btnPrint;
    public final MaterialButton deleteButton;
    public final MaterialButton btnDelete;
    public final MaterialButton editButton;
    public final MaterialButton btnEdit;
    public final ImageView productImage;
    public final ImageView btnFavorite;
    public final TextView titleText;
    public final ActionButton saleInvoiceAction;
    public final ActionButton btnShare;
    public final TextView stockText;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    /**
     * Read by the subclass's executeBindings. When it is null, the title and stock text are left
     * null.
     */
    public ProductDescriptionViewModel viewModel;

    public ProductDetailBindingBase(View view, MaterialButton backButton, ActionButton buyInvoiceAction, MaterialButton deleteButton, MaterialButton editButton, ImageView productImage, TextView titleText, ActionButton saleInvoiceAction, TextView stockText, TabLayout tabLayout, ViewPager2 viewPager) {
        // Passing 2 reserves two observed-field slots, which match the selected-kala and counter
        // LiveData registered as fields 0 and 1.
        super(null, view, 2);
        this.backButton = backButton;
        this.buyInvoiceAction = buyInvoiceAction;
        this.btnPrint = buyInvoiceAction;
        this.deleteButton = deleteButton;
        this.btnDelete = deleteButton;
        this.editButton = editButton;
        this.btnEdit = editButton;
        this.productImage = productImage;
        this.btnFavorite = productImage;
        this.titleText = titleText;
        this.saleInvoiceAction = saleInvoiceAction;
        this.btnShare = saleInvoiceAction;
        this.stockText = stockText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the model and mark bindings dirty before requesting a rebind.
     */
    public abstract void setViewModel(ProductDescriptionViewModel productDescriptionViewModel);
}

/*
 * Abstract data-binding base for a searchable list screen: a search field, back and filter images,
 * an empty-result view, a list and a shimmer placeholder. The constructor takes six views and
 * stores several of them under two or three names each. filterView is imgFilter, emptyView and
 * btnNewInvoice are noResult, and invoiceList is recyclerFactor, so a change made through one name
 * is seen through the others.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyridex.gheyasintegrated.component.NoResult;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ManageInvoicesBinding extends ViewDataBinding {
    public final TextInputEditText edtSearch;
    public final AppCompatImageView imgBack;
    public final AppCompatImageView imgFilter;
    public final AppCompatImageView filterView;
    public final NoResult noResult;
    public final NoResult emptyView;
    public final NoResult btnNewInvoice;
    public final RecyclerView recyclerFactor;
    public final RecyclerView invoiceList;
    public final ShimmerFrameLayout shimmerPh;

    public ManageInvoicesBinding(View root, TextInputEditText edtSearch, AppCompatImageView imgBack, AppCompatImageView imgFilter, NoResult noResult, RecyclerView recyclerFactor, ShimmerFrameLayout shimmerPh) {
        super(null, root, 0);
        this.edtSearch = edtSearch;
        this.imgBack = imgBack;
        this.imgFilter = imgFilter;
        this.filterView = imgFilter;
        this.noResult = noResult;
        // emptyView and btnNewInvoice are the same object as noResult, so hiding or showing any
        // one of them affects all three names.
        this.emptyView = noResult;
        this.btnNewInvoice = noResult;
        this.recyclerFactor = recyclerFactor;
        this.invoiceList = recyclerFactor;
        this.shimmerPh = shimmerPh;
    }
}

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
    public final NoResult noResult;
    public final RecyclerView recyclerFactor;
    public final ShimmerFrameLayout shimmerPh;

    public ManageInvoicesBinding(View root, TextInputEditText edtSearch, AppCompatImageView imgBack, AppCompatImageView imgFilter, NoResult noResult, RecyclerView recyclerFactor, ShimmerFrameLayout shimmerPh) {
        super(null, root, 0);
        this.edtSearch = edtSearch;
        this.imgBack = imgBack;
        this.imgFilter = imgFilter;
        this.noResult = noResult;
        this.recyclerFactor = recyclerFactor;
        this.shimmerPh = shimmerPh;
    }
}

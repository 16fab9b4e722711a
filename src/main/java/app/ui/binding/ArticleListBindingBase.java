/*
 * Abstract data binding base that holds the views of an article list layout, which subclasses pass
 * in; several of these views are reachable under two field names.
 */
package app.ui.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyridex.gheyasintegrated.component.NoResult;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ArticleListBindingBase extends ViewDataBinding {
    public final MaterialButton filter;
    public final MaterialButton addButton;
    public final AppCompatImageView home;
    public final AppCompatImageView saveButton;
    public final NoResult noResult;
    public final NoResult pager;
    public final RecyclerView recyclerTrsArticle;
    public final RecyclerView list;
    public final TextInputEditText search;
    public final ShimmerFrameLayout shimmerPh;

    public ArticleListBindingBase(View root, MaterialButton filter, AppCompatImageView home, NoResult noResult, RecyclerView recyclerTrsArticle, TextInputEditText search, ShimmerFrameLayout shimmerPh) {
        // super receives no component and zero local field slots.
        super(null, root, 0);
        this.filter = filter;
        // addButton, saveButton, pager and list refer to the same objects as filter, home,
        // noResult and recyclerTrsArticle, so a listener set through either name lands on the same
        // view.
        this.addButton = filter;
        this.home = home;
        this.saveButton = home;
        this.noResult = noResult;
        this.pager = noResult;
        this.recyclerTrsArticle = recyclerTrsArticle;
        this.list = recyclerTrsArticle;
        this.search = search;
        this.shimmerPh = shimmerPh;
    }
}

/*
 * Provides shared fields for search screen bindings: a filter button, help and home buttons, a
 * no-result view, a results list and a search field, each also reachable under a second name.
 * Subclasses implement setViewModel, and the viewModel field holds the instance that is bound.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.component.NoResult;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.store.viewmodel.StoreSearchViewModel;
import androidx.databinding.ViewDataBinding;
import com.cyridex.sefaro.R;

public abstract class SearchBindingBase extends ViewDataBinding {

    public final MaterialButton filterButton;

    public final MaterialButton scan;
    public final MaterialButton helpButton;
    public final MaterialButton homeButton;
    public final NoResult noResultView;
    public final NoResult noResult;
    public final NoResult actions;
    public final RecyclerView resultsList;
    public final RecyclerView list;
    public final TextInputEditText searchInput;
    public final TextInputEditText search;
    public final ImageView filter;
    public final MaterialButton share;

    // binding constructor
    public SearchBindingBase(View root,
            MaterialButton filterButton,
            MaterialButton helpButton,
            MaterialButton homeButton,
            NoResult noResultView,
            RecyclerView resultsList,
            TextInputEditText searchInput) {
        // Reserves one observable slot, so a subclass can register a LiveData only at slot index
        // 0.
        super(null, root, 1);
        this.filterButton = filterButton;
        // scan, noResult, actions, list and search are aliases. Each is assigned the same object
        // as its counterpart, so both names always refer to one view.
        this.scan = filterButton;
        this.helpButton = helpButton;
        this.homeButton = homeButton;
        this.noResultView = noResultView;
        this.noResult = noResultView;
        this.actions = noResultView;
        this.resultsList = resultsList;
        this.list = resultsList;
        this.searchInput = searchInput;
        this.search = searchInput;
        // filter and share are looked up in root by id instead of being passed in. findViewById
        // returns null when the layout has no such view, so callers must check them before use.
        this.filter = root.findViewById(R.id.filter_icon);
        this.share = root.findViewById(R.id.share);
    }

    public abstract void setViewModel(StoreSearchViewModel viewModel);

    public StoreSearchViewModel viewModel;
}

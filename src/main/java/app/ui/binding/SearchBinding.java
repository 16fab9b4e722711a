/*
 * Binds a store search screen by copying the search text from the view model's filter LiveData
 * into the search input. setViewModel, LiveData changes reported through onFieldChange, and
 * invalidateAll each set a bit in dirtyFlags and request a rebind. executeBindings then registers
 * the current filter LiveData in observable slot 0 and writes its search text. Views are found by
 * binding tag (slots 0 and 1) or by id via viewIndexes (slots 2 to 10).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.component.NoResult;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import store.ui.StoreFilter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.store.viewmodel.StoreSearchViewModel;

public final class SearchBinding extends SearchBindingBase {
    /**
     * Maps view ids to slots 2 to 10 of the mapBindings array. Slots 0 and 1, the root and the
     * search input, come from binding tags.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Bit 1 marks a filter LiveData change, bit 2 a new view model and bit 4 a full invalidation.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.top_bar, 2);
        sparseIntArray.put(R.id.home, 3);
        sparseIntArray.put(R.id.notifications, 4);
        sparseIntArray.put(R.id.help, 5);
        sparseIntArray.put(R.id.search_layout, 6);
        sparseIntArray.put(R.id.barcode, 7);
        sparseIntArray.put(R.id.filter, 8);
        sparseIntArray.put(R.id.recycler, 9);
        sparseIntArray.put(R.id.no_result, 10);
    }

    public SearchBinding(View view) {
        // 11 slots cover indexes 0 to 10.
        this(view, mapBindings(null, view, 11, null, viewIndexes));
    }

    private SearchBinding(View view, Object[] views) {
        // Six views go to SearchBindingBase in its constructor's parameter order, and the search
        // input is slot 1.
        super(view, (MaterialButton) views[7], (MaterialButton) views[8], (MaterialButton) views[3], (NoResult) views[10], (RecyclerView) views[9], (TextInputEditText) views[1]);
        MaterialButton helpButton = (MaterialButton) views[5];
        MaterialButton notificationsButton = (MaterialButton) views[4];
        TextInputLayout searchLayout = (TextInputLayout) views[6];
        ConstraintLayout topBar = (ConstraintLayout) views[2];
        ConstraintLayout rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(view);
        // Bit 4 alone meets the 7 mask, so the first pass binds the search text.
        synchronized(this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        MutableLiveData<StoreFilter> filterState;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StoreSearchViewModel storeSearchViewModel = this.viewModel;
        String searchText = null;
        if ((flags & 7) != 0) {
            if (storeSearchViewModel != null) {
                filterState = storeSearchViewModel.getFilterState();
            } else {
                filterState = null;
            }
            // Registering slot 0 on each pass makes the binding observe the current model's
            // LiveData and drop the previous one, so value changes arrive at onFieldChange as slot
            // 0. Example: a null view model or a null filter value leaves searchText null, and the
            // input is cleared.
            updateLiveDataRegistration(0, filterState);
            StoreFilter storeFilter = filterState != null ? filterState.getValue() : null;
            if (storeFilter != null) {
                searchText = storeFilter.getSearch();
            }
        }
        if ((flags & 7) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a pass
            // does not reset text the user sees.
            TextViewBindingAdapter.setText(this.searchInput, searchText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            try {
                return this.dirtyFlags != 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object obj, int fieldId) {
        // Only slot 0, the filter LiveData, with field id 0 sets bit 1 and asks for a rebind.
        if (index != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(StoreSearchViewModel storeSearchViewModel) {
        this.viewModel = storeSearchViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 12 is the one variable id this binding accepts, the same id setViewModel notifies. The
        // cast throws for a value that is not a StoreSearchViewModel.
        if (12 == variableId) {
            setViewModel((StoreSearchViewModel) variable);
            return true;
        }
        return false;
    }
}

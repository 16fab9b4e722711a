/*
 * Binds a search screen's text field in both directions to the view model's searchQuery LiveData.
 * executeBindings copies the query into the field, and on a full invalidation it installs
 * searchListener, which writes each edit back into the LiveData. That write triggers onFieldChange
 * and another pass, and TextViewBindingAdapter.setText skips text that is unchanged, so the cycle
 * ends there. Bit 0x1 marks a query change, 0x2 a new view model and 0x4 a full invalidation.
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

import app.character.viewmodel.SearchCharacterViewModel;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class FragmentSearchCharacterBinding extends SearchCharacterBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Pushes text typed into the search field back into the view model.
    public final InverseBindingListener searchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(FragmentSearchCharacterBinding.this.searchInput);
            SearchCharacterViewModel viewModel = FragmentSearchCharacterBinding.this.viewModel;
            // If the view model or its query LiveData is null, the typed text is dropped and
            // nothing is stored.
            if (viewModel != null) {
                MutableLiveData<String> searchQuery = viewModel.getSearchQuery();
                if (searchQuery != null) {
                    searchQuery.setValue(text);
                }
            }
        }
    };
    /**
     * Starts at -1, but the constructor overwrites it with 0x4 before the first pass.
     */
    public long mDirtyFlags = -1L;

    public final TextInputEditText searchInput;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.home, 3);
        sViewsWithIds.put(R.id.notifications, 4);
        sViewsWithIds.put(R.id.help, 5);
        sViewsWithIds.put(R.id.search_bar, 6);
        sViewsWithIds.put(R.id.search_layout, 7);
        sViewsWithIds.put(R.id.filter, 8);
        sViewsWithIds.put(R.id.recycler, 9);
        sViewsWithIds.put(R.id.no_result, 10);
    }

    public FragmentSearchCharacterBinding(View root) {
        // mapBindings fills 11 slots: the root at 0, the search field at 1 and the id-mapped views
        // at 2 to 10.
        this(root, mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private FragmentSearchCharacterBinding(View root, Object[] bindings) {
        // The parent gets the filter button, home button, no-result view and recycler by fixed
        // slot index.
        super(root, (MaterialButton) bindings[8], (MaterialButton) bindings[3], (NoResult) bindings[10],
                (RecyclerView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.searchInput = (TextInputEditText) bindings[1];
        this.searchInput.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchCharacterViewModel viewModel = this.viewModel;
        // Any of the three bits refreshes the text. For example, a query change sets 0x1, and 1 &
        // 7 is non-zero.
        long searchQueryFlags = dirtyFlags & 0x7L;
        String viewModelSearchQueryValue = null;

        if (searchQueryFlags != 0) {
            MutableLiveData<String> viewModelSearchQuery = viewModel != null ? viewModel.getSearchQuery() : null;
            // Re-registering moves the slot 0 observer to the current view model's LiveData.
            updateLiveDataRegistration(0, viewModelSearchQuery);
            if (viewModelSearchQuery != null) {
                viewModelSearchQueryValue = viewModelSearchQuery.getValue();
            }
        }

        if (searchQueryFlags != 0) {
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchQueryValue);
        }
        // The watcher is installed only when 0x4 is set, that is after the constructor or
        // invalidateAll, so it is not reattached on every query change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchListener);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only LiveData registered, so any other slot is refused.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSearchQuery((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelSearchQuery(MutableLiveData<String> ViewModelSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SearchCharacterViewModel ViewModel) {
        // Setting 0x2 refreshes the query text from the new view model on the next pass. It does
        // not reinstall the watcher, which reads the viewModel field afresh at each edit.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((SearchCharacterViewModel) variable);
            return true;
        }
        return false;
    }
}

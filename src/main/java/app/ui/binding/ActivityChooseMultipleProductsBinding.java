/*
 * Binds a layout with a search field, a list and action buttons to a ProductListViewModel, so that
 * the query text flows both ways. The constructor collects the inflated views into an array
 * through viewIdMap, passes the needed views to the base class and schedules a first pass with
 * flag 4. executeBindings takes and clears dirtyFlags under a lock, reads the view model's query
 * LiveData and pushes its value into searchInput. On the first pass only, it also attaches
 * searchListener, which writes user edits back into that same LiveData. onFieldChange sets flag 1
 * and setViewModel sets flag 2, so the next pass rebinds the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.store.viewmodel.ProductListViewModel;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.adapters.BindingAdapters;

public final class ActivityChooseMultipleProductsBinding extends PurchaseListBindingBase {

    /**
     * Maps layout view ids to slots in the array built by mapBindings. Slots 0 and 1 (the root and
     * the search input) are not listed here, so those two are not located through this map.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Copies the current text of searchInput into the view model's query LiveData. The edit is
     * dropped when the view model or its query is null.
     */
    public final InverseBindingListener searchListener;
    /**
     * Bit set of pending changes, always read and written while holding this object's lock.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.app_bar, 2);
        sparseIntArray.put(R.id.close, 3);
        sparseIntArray.put(R.id.lay_search, 4);
        sparseIntArray.put(R.id.text_characters_list, 5);
        sparseIntArray.put(R.id.recycler, 6);
        sparseIntArray.put(R.id.bottom_bar, 7);
        sparseIntArray.put(R.id.save, 8);
        sparseIntArray.put(R.id.cancel, 9);
    }

    public ActivityChooseMultipleProductsBinding(View view) {
        // 10 is the length of the view array, slots 0 through 9, matching the highest slot (9) in
        // viewIdMap.
        this(view, mapBindings(null, view, 10, null, viewIdMap));
    }

    private ActivityChooseMultipleProductsBinding(View view, Object[] os) {
        // Slots go to the base constructor in its parameter order: 9 cancel, 3 close, 1 search
        // input, 6 recycler, 8 save.
        super(view, (MaterialButton) os[9], (MaterialButton) os[3], (TextInputEditText) os[1], (RecyclerView) os[6], (MaterialButton) os[8]);
        this.searchListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String text = BindingAdapters.getText(ActivityChooseMultipleProductsBinding.this.searchInput);
                ProductListViewModel productListViewModel = ActivityChooseMultipleProductsBinding.this.viewModel;
                if (productListViewModel != null) {
                    MutableLiveData<String> mutableLiveData = productListViewModel.getQuery();
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(text);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        ConstraintLayout appBar = (ConstraintLayout) os[2];
        LinearLayout bottomBar = (LinearLayout) os[7];
        MaterialButton cancelButton = (MaterialButton) os[9];
        MaterialButton closeButton = (MaterialButton) os[3];
        TextInputEditText searchInput = (TextInputEditText) os[1];
        TextInputLayout searchLayout = (TextInputLayout) os[4];
        RecyclerView recyclerView = (RecyclerView) os[6];
        MaterialButton saveButton = (MaterialButton) os[8];
        TextView textCharactersList = (TextView) os[5];
        this.searchInput.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Flag 4 on its own still passes the 7 mask in executeBindings, so the first pass both
            // sets the text and attaches the watcher.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    // Flag 1: observed query changed, flag 2: view model replaced, flag 4: first binding pass.
    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductListViewModel productListViewModel = this.viewModel;
        // Any of flags 1, 2 or 4 forces the query to be re-read. For example, flag 1 from
        // onFieldChange gives 1 & 7 = 1, which is nonzero.
        long j3 = j2 & 7L;
        String str = null;
        if (j3 != 0) {
            MutableLiveData<String> mutableLiveData = productListViewModel != null ? productListViewModel.getQuery() : null;
            // Registers the query LiveData under local slot 0, the only slot onFieldChange reacts
            // to. When the view model changes, the registration moves to the new model's query.
            updateLiveDataRegistration(0, mutableLiveData);
            if (mutableLiveData != null) {
                str = mutableLiveData.getValue();
            }
        }
        String str2 = str;
        if (j3 != 0) {
            BindingAdapters.setText(this.searchInput, str2);
        }
        // Only the first-pass flag attaches the watcher, so later query or view-model changes do
        // not add it again.
        if ((j2 & 4L) != 0) {
            BindingAdapters.setTextWatcher(this.searchInput, this.searchListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns true only for slot 0 with field id 0, after setting flag 1. Every other
        // combination returns false and leaves the flags untouched.
        if (i != 0) {
            return false;
        }
        MutableLiveData mutableLiveData = (MutableLiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setViewModel(ProductListViewModel productListViewModel) {
        // The field is assigned before the flag is set, so the pass that the flag triggers reads
        // the new model's query.
        this.viewModel = productListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 12 is the same variable id that setVariable accepts.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 4, which still covers the query refresh through the
            // 7 mask and re-attaches the watcher.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 12 is handled; any other id returns false without changing state.
        if (12 == variableId) {
            setViewModel((ProductListViewModel) variable);
            return true;
        }
        return false;
    }
}

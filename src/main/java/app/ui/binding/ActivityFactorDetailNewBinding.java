/*
 * Binds a detail screen with a toolbar, action buttons, tabs and a pager to a SectionViewModel,
 * and keeps two text views in step with its amount and taraf LiveData. The constructor maps the
 * views once, by binding tags for slots 0 to 2 and by the VIEW_IDS table for slots 3 to 14, and
 * hands them to TabsBinding. A dirty bitmask records what changed: bit 0 is amount, bit 1 is
 * taraf, bit 2 is the view model itself and bit 3 is a full rebind. onFieldChange, setViewModel
 * and invalidateAll set bits and ask for a rebind, and executeBindings takes and clears the mask,
 * then rewrites only the views whose inputs changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.invoicing.SectionViewModel;
import com.cyridex.gheyasintegrated.data.source.local.db.model.TarafH;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import app.util.format.PriceFormatter;

public final class ActivityFactorDetailNewBinding extends TabsBinding {

    /**
     * Maps each untagged view ID to its slot in the array that mapBindings fills. Every slot must
     * stay below the 15 passed to mapBindings.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 3);
        VIEW_IDS.put(R.id.back, 4);
        VIEW_IDS.put(R.id.title, 5);
        VIEW_IDS.put(R.id.more, 6);
        VIEW_IDS.put(R.id.edit, 7);
        VIEW_IDS.put(R.id.copy, 8);
        VIEW_IDS.put(R.id.content, 9);
        VIEW_IDS.put(R.id.icon, 10);
        VIEW_IDS.put(R.id.share, 11);
        VIEW_IDS.put(R.id.pdf, 12);
        VIEW_IDS.put(R.id.tab_layout, 13);
        VIEW_IDS.put(R.id.view_pager, 14);
    }

    /**
     * Every read and write goes through synchronized(this). The constructor replaces the initial
     * -1 with 8, so the first pass refreshes both text views.
     */
    public long dirtyFlags = -1L;

    public ActivityFactorDetailNewBinding(View view) {
        this(view, mapBindings(null, view, 15, null, VIEW_IDS));
    }

    /**
     * Aliases for the superclass fields bankAccountTv and textTv. They receive the taraf name and
     * the formatted amount.
     */
    private final TextView name;
    private final TextView price;

    private ActivityFactorDetailNewBinding(View view, Object[] objects) {
        super(view, (MaterialButton) objects[4], (MaterialButton) objects[8], (MaterialButton) objects[7], (ShapeableImageView) objects[10], (MaterialButton) objects[12], (MaterialButton) objects[11], (TabLayout) objects[13], (TextView) objects[1], (TextView) objects[5], (TextView) objects[2], (ViewPager2) objects[14]);
        // Slots 9, 6 and 3 are cast but not stored. Only the root in slot 0 and the two text views
        // get further setup.
        ScrollView mboundView9 = (ScrollView) objects[9];;
        MaterialButton mboundView6 = (MaterialButton) objects[6];
        ConstraintLayout mboundView3 = (ConstraintLayout) objects[3];
        ConstraintLayout mboundView0 = (ConstraintLayout) objects[0];
        // Once mapBindings has run, the binding tags are no longer needed, so they are cleared
        // from the root and from both bound text views.
        mboundView0.setTag(null);
        this.name = bankAccountTv;
        this.price = textTv;
        this.name.setTag(null);
        this.price.setTag(null);
        setRootTag(view);
        // Bit 3 alone passes both view tests on the first executeBindings, because 8 & 0xd and 8 &
        // 0xe are both nonzero.
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelTaraf((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData viewModelAmount, int fieldId) {
        // Only fieldId 0, a new LiveData value, marks bit 0. Any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= (1L << 0);
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTaraf(androidx.lifecycle.MutableLiveData viewModelTaraf, int fieldId) {
        // Same rule as for amount, but it marks bit 1, so only the name text is redone.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= (1L << 1);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelTarafName = null;
        String androidStringsBindValu = null;
        SectionViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<Double> viewModelAmount = null;
        androidx.lifecycle.MutableLiveData<TarafH> viewModelTaraf = null;
        Double viewModelAmountValue = null;
        TarafH viewModelTarafValue = null;

        // 0xd covers bits 0, 2 and 3, the inputs of the price text. For example, an amount change
        // alone gives mask 1: 1 & 0xd = 1 rebuilds the price, while 1 & 0xe = 0 leaves the name
        // untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.amount
                    viewModelAmount = viewModel.getAmount();
                }
                // Registering slot 0 even with a null LiveData drops any earlier observer, so a
                // replaced view model stops triggering this binding.
                updateLiveDataRegistration(0, viewModelAmount);


                if (viewModelAmount != null) {
                    // read the current value of viewModel.amount
                    viewModelAmountValue = viewModelAmount.getValue();
                }

                // read PriceFormatter.format(value of viewModel.amount, true)
                androidStringsBindValu = PriceFormatter.format(viewModelAmountValue, true);

                // read @string/rial_ph with the formatted amount
                androidStringsBindValu = this.price.getResources().getString(R.string.rial_ph, androidStringsBindValu);
            }
        }
        // 0xe covers bits 1, 2 and 3. If the view model, the LiveData or its value is null, the
        // name text is set to null.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.taraf
                    viewModelTaraf = viewModel.getTaraf();
                }
                // Slot 1 routes later taraf emissions to onChangeViewModelTaraf.
                updateLiveDataRegistration(1, viewModelTaraf);


                if (viewModelTaraf != null) {
                    // read the current value of viewModel.taraf
                    viewModelTarafValue = viewModelTaraf.getValue();
                }


                if (viewModelTarafValue != null) {
                    // read the name of the current viewModel.taraf
                    viewModelTarafName = viewModelTarafValue.getName();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTarafName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, androidStringsBindValu);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(SectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= (1L << 2);
        }
        // 12 is the same variable id that setVariable accepts.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the same full-rebind bit 3 as the constructor, so both text views are
            // recomputed.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (12 == variableId) {
            setViewModel((SectionViewModel) variable);
            return true;
        }
        return false;
    }
}

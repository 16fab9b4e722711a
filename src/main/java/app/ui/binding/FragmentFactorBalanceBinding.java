/*
 * Shows two formatted amounts from a SectionViewModel, payable in titleText and remained in
 * footerText, each through the rial_ph string. The constructor maps 13 slots, passes the header
 * and item layouts to SectionBinding, and schedules a first rebind with bit 8. executeBindings
 * recomputes only the text whose live data or view model changed. It registers payable at slot 0
 * and remained at slot 1 so that onFieldChange can set bits 1 and 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MutableLiveData;

import com.cyridex.sefaro.R;

import app.ui.binding.adapters.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.util.format.PriceFormatter;
import app.invoicing.SectionViewModel;

public final class FragmentFactorBalanceBinding extends SectionBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 3 to 12 are listed here. Slot 0 (the root) and slots 1 and 2 (the two text views)
        // are found by tag and untagged in the constructor.
        sparseIntArray.put(R.id.payable_title, 3);
        sparseIntArray.put(R.id.remained_title, 4);
        sparseIntArray.put(R.id.cash_header, 5);
        sparseIntArray.put(R.id.cash_items_layout, 6);
        sparseIntArray.put(R.id.pos_header, 7);
        sparseIntArray.put(R.id.pos_items_layout, 8);
        sparseIntArray.put(R.id.bank_header, 9);
        sparseIntArray.put(R.id.bank_items_layout, 10);
        sparseIntArray.put(R.id.cheque_header, 11);
        sparseIntArray.put(R.id.cheque_items_layout, 12);
    }

    public FragmentFactorBalanceBinding(View root) {
        this(root, mapBindings(null, root, 13, null, sViewsWithIds));
    }

    private FragmentFactorBalanceBinding(View root, Object[] bindings) {
        super(root, (LinearLayout) bindings[9],
              (LinearLayout) bindings[10],
              (LinearLayout) bindings[5],
              (LinearLayout) bindings[6],
              (LinearLayout) bindings[11],
              (LinearLayout) bindings[12],
              (TextView) bindings[1],
              (LinearLayout) bindings[7],
              (LinearLayout) bindings[8],
              (TextView) bindings[2]);
        this.mDirtyFlags = -1;

        TextView textView = (TextView) bindings[3];
        TextView textView2 = (TextView) bindings[4];
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        nestedScrollView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.footerText.setTag((Object) null);

        setRootTag(root);
        synchronized (this) {
            // Bit 8 has no field of its own. Both masks, 13 and 14, include it, so the first pass
            // computes both texts.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    // Dirty bits: 1 = payable changed, 2 = remained changed, 4 = view model replaced.
    @Override
    public final void executeBindings() {
        long j;
        String titleText;
        String footerText;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SectionViewModel sectionViewModel = this.viewModel;
        // 15 covers all four bits, so with no bits set nothing is computed or written.
        if ((j & 15L) != 0) {
            // 13 is 1|4|8: payable changed, view model replaced, or full refresh. With flags equal
            // to 2, this block and the matching setText are both skipped, leaving the title as it
            // was.
            if ((j & 13L) != 0) {
                MutableLiveData<Double> liveData = sectionViewModel != null ? sectionViewModel.getPayable() : null;
                updateLiveDataRegistration(0, liveData);
                // PriceFormatter.format receives null when there is no view model or no value yet.
                Double d = liveData != null ? liveData.getValue() : null;
                Object[] argArray = {PriceFormatter.format(d, true)};
                // rial_ph takes the formatted amount as its only format argument, resolved through
                // the title view's resources.
                titleText = this.titleText.getResources().getString(R.string.rial_ph, argArray);
            } else {
                titleText = null;
            }
            // 14 is 2|4|8: remained changed, view model replaced, or full refresh.
            if ((j & 14L) != 0) {
                MutableLiveData<Double> liveData2 = sectionViewModel != null ? sectionViewModel.getRemained() : null;
                updateLiveDataRegistration(1, liveData2);
                Double d2 = liveData2 != null ? liveData2.getValue() : null;
                Object[] argArray2 = {PriceFormatter.format(d2, true)};
                footerText = this.footerText.getResources().getString(R.string.rial_ph, argArray2);
            } else {
                footerText = null;
            }
        } else {
            titleText = null;
            footerText = null;
        }
        // Gated by the same mask as the computation, so the null from the skipped branch is never
        // written.
        if ((j & 13L) != 0) {
            BindingAdapters.setText(this.titleText, titleText);
        }
        if ((j & 14L) != 0) {
            BindingAdapters.setText(this.footerText, footerText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int handlerIndex, Object obj, int changeType) {
        // Handler 0 is payable and handler 1 is remained; only changeType 0 marks the matching
        // bit.
        if (handlerIndex == 0) {
            MutableLiveData liveData = (MutableLiveData) obj;
            if (changeType != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        if (handlerIndex == 1) {
            MutableLiveData liveData2 = (MutableLiveData) obj;
            if (changeType != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 12 is the same id that setVariable maps to the view model.
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to bit 8 alone, which drops the other bits because 8 already forces both
            // texts.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (12 == variableId) {
            setViewModel((SectionViewModel) variable);
            return true;
        }
        return false;
    }
}

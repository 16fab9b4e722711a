/*
 * Binds a transaction-summary fragment to TransactionSummaryViewModel, feeding three
 * DailyReportItem rows. The rows take their values from the model's secondary totals, primary
 * totals and counter LiveData, which are registered as observed fields 0, 2 and 1. The dirty bits
 * are 1 for secondary, 2 for counter, 4 for primary, 8 for the model and 16 for the initial bind.
 * onFieldChange sets the bit for whichever LiveData changed, and executeBindings recomputes and
 * writes only the rows whose mask contains a set bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.gheyasintegrated.component.NestedCoordinatorLayout;
import com.cyridex.gheyasintegrated.presentation.invoicing.util.DailyReportItem;
import com.cyridex.sefaro.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import presentation.invoices.profile.TransactionSummaryViewModel;

public final class CharacterTransactionsFragmentBinding extends DailyReportBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * dailyItem is views[1] and shows the secondary totals. weeklyItem is views[2] and shows the
     * primary totals. monthlyItem is views[3] and gets only a sum, taken from the counter.
     */
    public final DailyReportItem dailyItem;
    public final DailyReportItem weeklyItem;
    public final DailyReportItem monthlyItem;


    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        // Slots 1 to 3 are absent from this table. The constructor takes them as the three report
        // rows.
        ids.put(R.id.summary_card, 4);
        sViewsWithIds.put(R.id.invoices_summary, 5);
        sViewsWithIds.put(R.id.invoices_summary_title, 6);
        sViewsWithIds.put(R.id.invoices_summary_arrow, 7);
        sViewsWithIds.put(R.id.invoices_summary_data, 8);
        sViewsWithIds.put(R.id.search_layout, 9);
        sViewsWithIds.put(R.id.search_filter, 10);
        sViewsWithIds.put(R.id.search, 11);
        sViewsWithIds.put(R.id.invoices_recycler, 12);
    }

    public CharacterTransactionsFragmentBinding(View view) {
        // The slot count of 13 is one more than the highest index, 12.
        this(view, mapBindings(null, view, 13, null, sViewsWithIds));
    }

    private CharacterTransactionsFragmentBinding(View view, Object[] views) {
        // The base receives the recycler, the summary header, the arrow, the data panel and the
        // search field. The other cast views are kept only as locals.
        super(view, (RecyclerView) views[12], (RelativeLayout) views[5], (ImageView) views[7], (LinearLayout) views[8], (TextInputEditText) views[11]);
        RecyclerView invoicesRecycler = (RecyclerView) views[12];
        RelativeLayout invoicesSummary = (RelativeLayout) views[5];
        ImageView invoicesSummaryArrow = (ImageView) views[7];
        LinearLayout invoicesSummaryData = (LinearLayout) views[8];
        TextView invoicesSummaryTitle = (TextView) views[6];
        TextInputEditText searchField = (TextInputEditText) views[11];
        MaterialButton searchFilter = (MaterialButton) views[10];
        RelativeLayout searchLayout = (RelativeLayout) views[9];
        MaterialCardView summaryCard = (MaterialCardView) views[4];
        this.mDirtyFlags = -1L;
        ((NestedCoordinatorLayout) views[0]).setTag(null);
        DailyReportItem dailyItem = (DailyReportItem) views[1];
        this.dailyItem = dailyItem;
        dailyItem.setTag(null);
        DailyReportItem weeklyItem = (DailyReportItem) views[2];
        this.weeklyItem = weeklyItem;
        weeklyItem.setTag(null);
        DailyReportItem monthlyItem = (DailyReportItem) views[3];
        this.monthlyItem = monthlyItem;
        monthlyItem.setTag(null);
        setRootTag(view);
        synchronized(this) {
            // Bit 16 is part of masks 25 (1|8|16), 26 (2|8|16) and 28 (4|8|16), so the first pass
            // fills all three rows.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(TransactionSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 8 is in every row mask, so a new model refreshes all rows and re-registers all
            // three LiveData objects.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the secondary totals, 1 is the counter and 2 is the primary totals.
        // Only fieldId 0 marks a bit.
        boolean mFlag = false;
        switch(localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData<kotlin.Pair<Integer, Integer>> mutable_pair = (androidx.lifecycle.MutableLiveData<kotlin.Pair<Integer, Integer>>) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                    }
                    mFlag = true;
                }
                return mFlag;
            case 1:
                androidx.lifecycle.MutableLiveData<Integer> mutable_integer = (androidx.lifecycle.MutableLiveData<Integer>) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                    }
                    mFlag = true;
                }
                return mFlag;
            case 2:
                androidx.lifecycle.MutableLiveData<kotlin.Pair<Integer, Integer>> mutable_pair2 = (androidx.lifecycle.MutableLiveData<kotlin.Pair<Integer, Integer>>) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 4L;
                    }
                    mFlag = true;
                }
                return mFlag;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing in one lock keeps any change made during the pass for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Dirty bits: 1 = secondary totals, 2 = counter, 4 = primary totals, 8 = view model
        TransactionSummaryViewModel viewModel = this.viewModel;
        int dailySum;
        int dailyCount;
        int weeklySum;
        int weeklyCount;
        int monthlySum;
        // When no bit is set, the zero defaults below are never written, because every write block
        // uses a mask that is also 0.
        if((dirtyFlags & 31L) != 0L) {
            if((dirtyFlags & 25L) != 0L) {
                androidx.lifecycle.MutableLiveData<kotlin.Pair<Integer, Integer>> secondaryTotals = null;
                if(viewModel != null) {
                    secondaryTotals = viewModel.getSecondaryTotals();
                }
                this.updateLiveDataRegistration(0, secondaryTotals);
                kotlin.Pair<Integer, Integer> mSecondaryTotalsD = secondaryTotals != null ? secondaryTotals.getValue() : null;
                // In each Pair, the second element is the sum and the first is the count. For
                // example, Pair(3, 1500) sets dailyItem's count to 3 and its sum to 1500.
                Integer sum = mSecondaryTotalsD != null ? (Integer) mSecondaryTotalsD.getSecond() : null;
                Integer count = mSecondaryTotalsD != null ? (Integer) mSecondaryTotalsD.getFirst() : null;
                // safeUnbox maps a missing pair or element to 0.
                dailySum = safeUnbox(sum);
                dailyCount = safeUnbox(count);
            } else {
                // These zeros only satisfy definite assignment. The write block for the daily row
                // uses the same mask 25, so it skips them.
                dailyCount = 0;
                dailySum = 0;
            }
            if((dirtyFlags & 26L) != 0L) {
                androidx.lifecycle.MutableLiveData<Integer> counter = null;
                if(viewModel != null) {
                    counter = viewModel.getCounter();
                }
                this.updateLiveDataRegistration(1, counter);
                Integer mCounter = counter != null ? counter.getValue() : null;
                // The single counter value becomes the monthly row's sum. That row's count is
                // never set here.
                monthlySum = safeUnbox(mCounter);
            } else {
                monthlySum = 0;
            }
            if((dirtyFlags & 28L) != 0L) {
                androidx.lifecycle.MutableLiveData<kotlin.Pair<Integer, Integer>> primaryTotals = null;
                if(viewModel != null) {
                    primaryTotals = viewModel.getPrimaryTotals();
                }
                this.updateLiveDataRegistration(2, primaryTotals);
                kotlin.Pair<Integer, Integer> mPrimaryTotalsD = primaryTotals != null ? primaryTotals.getValue() : null;
                // The primary pair uses the same layout as the secondary one: first is the count,
                // second is the sum.
                Integer count = mPrimaryTotalsD != null ? (Integer) mPrimaryTotalsD.getFirst() : null;
                Integer sum = mPrimaryTotalsD != null ? (Integer) mPrimaryTotalsD.getSecond() : null;
                weeklyCount = safeUnbox(count);
                weeklySum = safeUnbox(sum);
            } else {
                weeklySum = 0;
                weeklyCount = 0;
            }
        } else {
            weeklySum = 0;
            dailyCount = 0;
            dailySum = 0;
            weeklyCount = 0;
            monthlySum = 0;
        }
        // For example, dirtyFlags 4 gives 4&25 = 0, 4&28 = 4 and 4&26 = 0, so only weeklyItem is
        // rewritten.
        if((dirtyFlags & 25L) != 0L) {
            this.dailyItem.setSum(dailySum);
            this.dailyItem.setCount(dailyCount);
        }
        if((dirtyFlags & 28L) != 0L) {
            this.weeklyItem.setSum(weeklySum);
            this.weeklyItem.setCount(weeklyCount);
        }
        if((dirtyFlags & 26L) != 0L) {
            this.monthlyItem.setSum(monthlySum);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 16 replaces any pending bits and forces all three rows to refresh.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12, the view model, is accepted.
        if (12 == variableId) {
            setViewModel((TransactionSummaryViewModel) variable);
            return true;
        }
        return false;
    }
}
